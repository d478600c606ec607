/*
 * Shows the brokers of one organisation and passes the one the user taps to the caller. The user
 * token comes from the app-wide view model, and ReportChooseUserViewModel is asked to load the
 * brokers when the screen first enters composition. The screen then redraws from that view model's
 * loadingState and users flows. While the state is LoadingNoShow, a full-screen placeholder takes
 * the list's place. The back action in the scaffold and the one in the top bar both pop the back
 * stack.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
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

import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.viewmodel.Broker
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayEC

/**
 * 贷款-选择报备人
 *
 * @param navController NavController
 * @param orgCode organisation code used to load the brokers
 * @param onSelected called with the chosen [Broker]
 */
@Composable
fun RemodelReportChooseUserScreen(
    navController: NavController,
    orgCode: String,
    onSelected: (Broker) -> Unit
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The account can be null, for example before login data arrives; the token argument then
    // falls back to an empty string.
    val account by appViewModel.account.collectAsStateWithLifecycle()

    val viewModel: ReportChooseUserViewModel = hiltViewModel()
    val loadingState by viewModel.loadingState.collectAsStateWithLifecycle()
    val users by viewModel.users.collectAsStateWithLifecycle()
    // Keyed on Unit, so the effect runs once per entry into composition and not on each
    // recomposition. It reads users and loadingState as they stand at that moment.
    LaunchedEffect(key1 = Unit) {
        // Skips the request when brokers are already held, such as when the view model has
        // outlived an earlier visit, or when a LoadingNoShow load is already under way.
        if (users.isEmpty() && loadingState !is LoadingState.LoadingNoShow)
            viewModel.getUsers(account?.userToken ?: "", orgCode)
    }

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
                Modifier.padding(customPadingLeft, 0.dp),
                "选择报备人",
                true,
                elevation = 0.dp,
                onBack = { navController.popBackStack() }
            )

            // The target is a Boolean, so the fade runs only when LoadingNoShow starts or ends.
            // Every other loading state shows the list, even if it is empty.
            Crossfade(targetState = loadingState is LoadingState.LoadingNoShow) { b ->
                if (b) {
                    FullScreenPlaceholder()
                } else {

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(customPadingLeft, 0.dp),
                        contentPadding = PaddingValues(
                            top = 20.aDp,
                            bottom = 20.aDp,
                        )
                    ) {
                        // Each row is a tap target 50 units tall that sends its own Broker to
                        // onSelected.
                        items(users) {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .height(50.aDp)
                                    .clickAlpha(onClick = { onSelected(it) }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A broker whose realname is null is shown as "/".
                                Text(it.realname ?: "/", fontSize = 14.aSp)
                                SpacerWeight()
                            }
                            // A divider is drawn under every row, including the last one.
                            Divider(color = grayEC)
                        }

                    }
                }
            }

        }
    }

}
