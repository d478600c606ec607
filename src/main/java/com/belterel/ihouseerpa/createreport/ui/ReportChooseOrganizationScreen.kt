/*
 * Lets the user pick the organization a report's submitter belongs to by walking a tree of
 * OrganizationItem nodes, one level per screen. The top-level screen loads the first level through
 * a Hilt view model. While the loading state is LoadingNoShow it shows a full-screen placeholder;
 * otherwise it hands the list to the sub-screen composable. Tapping a node that has children
 * serializes those children to JSON with Gson and navigates to a sub-screen route that carries
 * them. Tapping a leaf serializes the node itself and returns it to the new-house report route
 * under the "ChooseOrganization" key.
 */
package com.belterel.ihouseerpa.createreport.ui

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
import com.belterel.ihouseerpa.common.ext.goBackRouteWithParams
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel
import com.belterel.ihouseerpa.navigation.getReportChooseOrganizationSubScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayEC

@Composable
fun ReportChooseOrganizationScreen(
    navController: NavController,
) {

    // The account is nullable; when it is null the request below is still sent, with an empty
    // token.
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val model = hiltViewModel<ReportChooseOrganizationViewModel>()
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val organizations by model.organizations.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the screen enters composition. It skips the fetch
    // when the view model already holds organizations or when the state is already LoadingNoShow,
    // which avoids repeat requests on recomposition or return.
    LaunchedEffect(Unit) {
        if (organizations.isEmpty() && loadingState !is LoadingState.LoadingNoShow) {
            model.getOrganizations(account?.userToken ?: "", "1")
        }
    }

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

        // Crossfade is keyed on a Boolean, so it animates only when the screen switches between
        // the placeholder and the list, not when the list contents change.
        Crossfade(
            targetState = loadingState is LoadingState.LoadingNoShow
        ) {
            if (it) {
                FullScreenPlaceholder()
            } else {
                // The top bar is suppressed here because this screen already draws its own above.
                // Without this, two back bars would stack.
                ReportChooseOrganizationSubScreen(
                    navController = navController,
                    organizations = organizations,
                    isShowTopBar = false
                )
            }
        }

    }

    // The sheet is placed after the Column, so it draws over the content and is driven by the same
    // loading state as the placeholder.
    LoadingBottomSheet(loadingState = loadingState)

}

/**
 * Renders one level of the organization tree as tappable rows. isShowTopBar defaults to true, so
 * callers that do not host their own top bar get one with a back action.
 */
@Composable
fun ReportChooseOrganizationSubScreen(
    navController: NavController,
    organizations: List<OrganizationItem>,
    isShowTopBar: Boolean = true
) {

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isShowTopBar) {
            MyTopBar(
                title = "报备人所属机构",
                showBack = true,
                elevation = 0.dp,
                onBack = { navController.popBackStack() }
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(
                top = 20.aDp,
                bottom = 20.aDp,
            )
        ) {
            // With a null key the rows are identified by position, so reordering the list does not
            // preserve per-row state.
            items(
                items = organizations,
                key = null,
            ) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp)
                        .clickAlpha {
                            // Drill into child organizations, or hand the chosen one back to the report screen
                            if (!item.children.isNullOrEmpty()) {
                                // The whole child subtree goes into the route as JSON, so deeper
                                // levels need no further fetch.
                                val t = Gson().toJson(item.children)
                                navController.navigate(getReportChooseOrganizationSubScreenRoute(t))
                            } else {
                                val t = Gson().toJson(item)
                                // Both routes name the same report route pattern, so that
                                // destination must be registered with exactly this string for the
                                // result to arrive.
                                navController.goBackRouteWithParams(
                                    argumentsRoute = "createNewHouseReportScreenRoute/?building={building}",
                                    popRoute = "createNewHouseReportScreenRoute/?building={building}"
                                ) {
                                    // The receiver reads the chosen leaf as a JSON string under
                                    // this key and must parse it back into an OrganizationItem.
                                    it.putString("ChooseOrganization", t)
                                }
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A null department name is shown as "/" instead of leaving the row blank.
                    Text(
                        text = item.departName ?: "/", fontSize = 14.aSp
                    )

                    SpacerWeight()

                    // The arrow appears only for nodes with children, matching the drill-down
                    // branch of the click handler.
                    if (!item.children.isNullOrEmpty()) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null,
                            modifier = Modifier.size(15.aDp),
                            tint = grayAA
                        )
                    }
                }

                // Each row is followed by a divider, so the last row also gets one.
                Divider(color = grayEC)

            }
        }


    }

}
