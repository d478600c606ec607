/*
 * Shows a tappable list of organizations so the user can pick the organization of the person
 * filing the report. The outer screen reads the account from the app-wide view model and asks a
 * Hilt view model to load organizations. It then shows either a placeholder or the list, depending
 * on the loading state. The list drills down one level at a time: a row with children sends those
 * children, as JSON, to a sub-screen route, while a row without children is passed to onSelected.
 * The outer screen hides the list's own top bar because it draws one itself.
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
import androidx.compose.foundation.lazy.items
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

/**成员：报备人所属机构*/
@Composable
fun RemodelReportChooseOrganizationScreen(navController: NavController, onSelected: (OrganizationItem) -> Unit) {
    // viewModel
    val viewModel = LocalIHouseERPAppViewModel.current
    // The account may be null. In that case the token falls back to an empty string through
    // orEmpty before it reaches getOrganizations.
    val account by viewModel.account.collectAsStateWithLifecycle()
    val model = hiltViewModel<ReportChooseOrganizationViewModel>()

    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val organizations by model.organizations.collectAsStateWithLifecycle()

    // LaunchedEffect(Unit) runs once when this composable enters composition, not on every
    // recomposition. The guard skips the request when organizations already holds items or the
    // loading state is already LoadingNoShow.
    LaunchedEffect(Unit) {
        if (organizations.isEmpty() && loadingState !is LoadingState.LoadingNoShow)
            model.getOrganizations(account?.userToken.orEmpty(), "1")
    }
    HTScaffold(modifier = Modifier.fillMaxSize(), loadingState = loadingState, onBack =  {
        navController.popBackStack()
    }) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 页面顶部 标题栏
            MyTopBar(modifier = Modifier.padding(horizontal = customPadingLeft), "报备人所属机构", showBack = true, elevation = 0.dp) { navController.popBackStack() }

            // Crossfade fades between the placeholder and the list when loadingState enters or
            // leaves LoadingNoShow. Every other state shows the list, which is blank while
            // organizations is empty.
            Crossfade(targetState = loadingState is LoadingState.LoadingNoShow) {
                if (it) {
                    FullScreenPlaceholder()
                } else {
                    // Passing isShowTopBar = false stops the title bar from appearing twice, since
                    // MyTopBar is already drawn above this Crossfade.
                    RemodelReportChooseOrganizationSubScreen(navController = navController, organizations = organizations, isShowTopBar = false, onSelected = onSelected)
                }
            }
        }
    }
}

/**成员：报备人所属机构*/
@Composable
fun RemodelReportChooseOrganizationSubScreen(navController: NavController, organizations: List<OrganizationItem>, isShowTopBar: Boolean = true, onSelected: (OrganizationItem) -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 页面顶部 标题栏
        if (isShowTopBar)
            // When this composable is the nested sub-screen, this bar is its only back control,
            // and popBackStack leaves just that one level.
            MyTopBar(title = "报备人所属机构", showBack = true, elevation = 0.dp) { navController.popBackStack() }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 20.aDp, bottom = 20.aDp)
        ) {
            // Each organization gets a 50-unit-high row with a divider under it. The order of the
            // rows follows the order of the list.
            items(organizations) { res ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp)
                        .clickAlpha
                        {
                            // 有下级机构时进入下一级，否则直接选中
                            if (!res.children.isNullOrEmpty()) {
                                // Gson serializes the whole children list, with each item's own
                                // fields, into the route string. The next level therefore receives
                                // its data through navigation and does not load it again here.
                                val jsonStr = Gson().toJson(res.children)
                                val route = getReportChooseOrganizationSubScreenRoute(jsonStr)
                                // Drilling down pushes a new destination, so the back button
                                // returns to the parent level.
                                navController.navigate(route)
                            } else onSelected(res)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null departName is shown as "/" so the row is never empty.
                    Text(text = res.departName ?: "/", fontSize = 14.aSp)
                    SpacerWeight()
                    // The arrow uses the same non-empty children test as the click handler. Only
                    // rows that navigate show it, and rows that select show none.
                    if (!res.children.isNullOrEmpty())
                        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(15.aDp), tint = grayAA)
                }
                Divider(color = grayEC)
            }
        }
    }
}
