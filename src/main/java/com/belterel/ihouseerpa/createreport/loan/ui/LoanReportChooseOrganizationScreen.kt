/*
 * Lets the user pick the organization that a loan report's reporter belongs to, from a tree that
 * may be several levels deep. LoanReportChooseOrganizationScreen fetches the top level through
 * ReportChooseOrganizationViewModel, using the account token from the app view model, and shows a
 * placeholder while the view model reports LoadingNoShow. ReportChooseOrganizationSubScreen
 * renders one level as rows. Tapping a row that has children serializes those children to JSON and
 * navigates to the sub-screen route, while tapping a leaf hands it to onSelected. The top level
 * reuses the sub-screen composable, embedded without its own top bar.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel
import com.belterel.ihouseerpa.navigation.getReportChooseOrganizationSubScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayEC

/**
 * Entry screen whose onSelected only ever receives a leaf organization, because rows with children
 * navigate instead of selecting.
 */
@Composable
fun LoanReportChooseOrganizationScreen(
    navController: NavController,
    onSelected: (OrganizationItem) -> Unit,
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()
    // hiltViewModel scopes the view model to the current navigation back stack entry, so
    // organizations already loaded stay available while that entry remains on the stack.
    val model: ReportChooseOrganizationViewModel = hiltViewModel()
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val organizations by model.organizations.collectAsStateWithLifecycle()
    // Keyed on Unit, so the effect runs once each time the screen enters composition, not on every
    // state change.
    LaunchedEffect(Unit) {
        // Skips the request when data is already present or a LoadingNoShow load is under way,
        // which avoids refetching when the screen comes back into composition, for example after
        // popping back from a child level.
        if (organizations.isEmpty() && loadingState !is LoadingState.LoadingNoShow) {
            // With no account the request is still sent, with an empty token.
            val token = account?.userToken ?: ""
            model.getOrganizations(token, "1")
        }
    }
    // HTScaffold receives the same loadingState, and its back action pops this screen.
    HTScaffold(
        loadingState = loadingState,
        onBack = { navController.popBackStack() }
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MyTopBar(
                modifier = Modifier.padding(horizontal = customPadingLeft),
                title = "报备人所属机构",
                showBack = true,
                elevation = 0.dp,
                onBack = { navController.popBackStack() }
            )
            // Fades between the placeholder and the list as loadingState moves into or out of
            // LoadingNoShow. Every other state shows the list, including when organizations is
            // empty.
            Crossfade(loadingState is LoadingState.LoadingNoShow) { showLoading ->
                if (showLoading) FullScreenPlaceholder()
                else ReportChooseOrganizationSubScreen(
                    navController,
                    organizations,
                    isShowTopBar = false,
                    onSelected = onSelected
                )
            }
        }
    }
}

/**
 * Renders one level of organizations. isShowTopBar is false when the caller draws its own top bar,
 * so the bar is not doubled.
 */
@Composable
fun ReportChooseOrganizationSubScreen(
    navController: NavController,
    organizations: List<OrganizationItem>,
    isShowTopBar: Boolean = true,
    onSelected: (OrganizationItem) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isShowTopBar) MyTopBar(
            title = "报备人所属机构",
            showBack = true,
            elevation = 0.dp,
            onBack = { navController.popBackStack() }
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 20.aDp, bottom = 20.aDp)
        ) {
            // Rows are addressed by index and given no key, so row identity follows list position.
            items(organizations.size) { index ->
                organizations[index].run {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp)
                        .clickAlpha {
                            // A row whose children list is non-null and non-empty drills down;
                            // null or empty children make the row a selectable leaf.
                            if (this.children.isNullOrEmpty().not()) {
                                // getReportChooseOrganizationSubScreenRoute takes the children as
                                // this JSON string rather than as objects.
                                val json = Gson().toJson(this.children)
                                navController.navigate(
                                    getReportChooseOrganizationSubScreenRoute(
                                        json
                                    )
                                )
                            } else {
                                onSelected(this)
                            }
                        }, verticalAlignment = Alignment.CenterVertically) {
                        // A missing departName is shown as "/".
                        Text(
                            text = this@run.departName ?: "/",
                            fontSize = 14.aSp
                        )
                        SpacerWeight()
                        // The arrow uses the same children test as the click handler, so it marks
                        // exactly the rows that navigate.
                        if (children.isNullOrEmpty()
                                .not()
                        ) Icon(
                            modifier = Modifier.size(15.aDp),
                            imageVector = Icons.Default.KeyboardArrowRight,
                            tint = grayAA,
                            contentDescription = null
                        )
                    }
                    // A divider follows every row, the last one included.
                    Divider(color = grayEC)
                }
            }
        }
    }
}
