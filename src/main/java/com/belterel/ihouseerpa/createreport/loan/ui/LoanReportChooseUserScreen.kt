/*
 * Shows a list of brokers for one organisation and reports the broker the user taps. The current
 * account comes from the app-wide view model, and the broker list and loading state come from a
 * Hilt-provided ReportChooseUserViewModel. The screen starts one fetch when it first enters
 * composition and then re-renders from those two flows. Selecting a broker only calls back to the
 * caller, and both back actions pop the navigation stack.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.belterel.ihouseerpa.ui.theme.grayEC
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * orgCode is passed unchanged to the user fetch. onSelected receives the tapped Broker; this
 * screen does not navigate after a selection, so leaving the screen is up to the caller.
 */
@Composable
fun LoanReportChooseUserScreen(
    navController: NavController,
    orgCode:String,
    onSelected:(Broker) -> Unit){
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()
    // hiltViewModel scopes the model to the current navigation entry, so its users and loading
    // state survive recomposition and come back when this entry is shown again.
    val model = hiltViewModel<ReportChooseUserViewModel>()
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val users by model.users.collectAsStateWithLifecycle()
    // Load the brokers only when none are loaded and no load is in progress
    LaunchedEffect(Unit){
        // With the Unit key, this check runs once each time the screen enters composition, using
        // the values read at that moment. If the account or its token is null, the fetch still
        // runs with a fallback token.
        if (users.isEmpty() && loadingState !is LoadingState.LoadingNoShow){
            model.getUsers(account?.userToken?:"",orgCode)
        }
    }
    // HTScaffold gets the same loadingState as the content below, plus a back handler that does
    // the same pop as the top bar.
    HTScaffold(
        loadingState = loadingState,
        onBack = {
            navController.popBackStack()
        }
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top) {
            MyTopBar(
                modifier = Modifier.padding(horizontal = customPadingLeft),
                title = "选择报备人", showBack = true, elevation = 0.dp) {
                navController.popBackStack()
            }
            // Only LoadingNoShow swaps the list for the placeholder. Every other state shows the
            // list, so a failed or empty load shows an empty list.
            Crossfade(targetState = loadingState is LoadingState.LoadingNoShow) {
                if (it){
                    FullScreenPlaceholder()
                }else{
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = customPadingLeft),
                        contentPadding = PaddingValues(top = 20.aDp, bottom = 20.aDp)
                    ){
                        // Each row is 50 units high, clickable and followed by a divider,
                        // including the last row.
                        items(users){ broker ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.aDp)
                                    .clickAlpha { onSelected(broker) },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start) {
                                // A broker with a null realname still gets a row, labelled "/".
                                Text(text = broker.realname?:"/", fontSize = 14.aSp)
                                SpacerWeight()
                            }
                            Divider(color = grayEC)
                        }
                    }
                }
            }
        }
    }
}
