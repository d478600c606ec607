/*
 * Shows a full-screen list of counselors, with a top bar whose back action leaves the screen. The
 * user token comes from the app-wide view model, and the list comes from
 * CreateClientChooseViewModel. On first composition a fetch starts, and the content crossfades
 * between a placeholder, an error view, an empty view and the list, following the model's uiState.
 * Every retry button repeats the same fetch with the current token. A loading bottom sheet driven
 * by loadingState sits on top of the content.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.rememberCoroutineScope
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
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.createclient.viewmodel.Counselor
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel
import com.belterel.ihouseerpa.createclient.viewmodel.DictDataItem
import com.belterel.ihouseerpa.ui.theme.grayE5
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import kotlinx.coroutines.delay

@Composable
fun AllCounselorScreen(navController: NavController) {

    // The account is collected in a lifecycle-aware way, so each fetch call reads the latest token
    // through account.value rather than a copy taken at first composition.
    val viewModel = LocalIHouseERPAppViewModel.current
    val account = viewModel.account.collectAsStateWithLifecycle()

    val model = hiltViewModel<CreateClientChooseViewModel>()
    val uiState = model.uiState
    val loadingState = model.loadingState

    val coroutineScope = rememberCoroutineScope()
    // With a Unit key this effect runs once each time the screen enters composition, not on
    // recomposition; the guard skips the fetch when a load is already in progress.
    LaunchedEffect(Unit) {
        if (model.uiState !is CommonUIState.Loading) {
            // The fetch starts 300 ms after the screen appears.
            delay(300L)
            // The token may be null when there is no account, so it is passed through default()
            // before the call.
            model.fetchCounselorList(default(account.value?.userToken))
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action pops this destination off the navigation stack.
        MyTopBar(title = "所有严选顾问") {
            navController.popBackStack()
        }
        // The fade runs for 400 ms whenever uiState changes; the branches read the lambda's target
        // state `it`, so each branch renders the state it is fading toward.
        Crossfade(targetState = uiState, animationSpec = tween(durationMillis = 400)) {
            when (it) {
                is CommonUIState.Init -> {
                    // Init and Loading render the same placeholder, so the wait before the delayed
                    // fetch looks the same as loading.
                    FullScreenPlaceholder()
                }

                is CommonUIState.Loading -> {
                    FullScreenPlaceholder()
                }

                is CommonUIState.Fail -> {
                    // Retry repeats the initial request, reading the token again at click time.
                    ErrorScreen(message = it.error, onClick = {
                        model.fetchCounselorList(default(account.value?.userToken))
                    })
                }

                is CommonUIState.Empty -> {
                    EmptyScreen(onClick = {
                        model.fetchCounselorList(default(account.value?.userToken))
                    })
                }

                is CommonUIState.Success -> {
                    // Success with null data becomes an empty list, which renders no rows rather
                    // than EmptyScreen.
                    val list = it.data ?: emptyList()
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = 50.aDp)
                    ) {
                        // An element can be a DictDataItem or a Counselor, so the row checks the
                        // type; an element of any other type gives a blank row that still has its
                        // divider.
                        items(list.size) { index ->
                            val item = list[index]
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = customPadingLeft)
                                    .height(50.aDp), // 设置行高，可以根据需求调整
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (item is DictDataItem) {
                                    // default_ shows "--" in place of missing text.
                                    Text(text = default_(item.itemText, "--"), fontSize = 14.aSp)
                                }
                                if (item is Counselor) {
                                    Text(text = default_(item.realName, "--"), fontSize = 14.aSp)
                                }

                            }
                            // Every row gets a divider beneath it, the last row included.
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(horizontal = customPadingLeft),
                                color = grayE5
                            )
                        }
                    }
                }
            }
        }

    }
    // The sheet sits outside the Column, so it draws apart from the crossfaded content and can
    // show while any state is on screen.
    LoadingBottomSheet(loadingState)


}
