/*
 * Shows a tappable list of either counselors or dictionary entries, chosen by codeType, and hands
 * the picked row back to the caller. On first composition a LaunchedEffect asks the view model to
 * load the list, and the same load is repeated from the error and empty screens. The model's
 * uiState drives a Crossfade between a placeholder, an error screen, an empty screen and the list.
 * A tap either transfers the client through the model and pops back on success, or, when clientId
 * is empty, returns the item as JSON to the previous screen. The model's loadingState separately
 * drives a bottom sheet drawn over everything.
 */
package com.belterel.ihouseerpa.createclient.ui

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.createclient.viewmodel.Counselor
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel
import com.belterel.ihouseerpa.createclient.viewmodel.DictDataItem
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CreateClientChooseScreen(navController: NavController, title: String, codeType: String, clientId: String) {

    val appViewModel = LocalIHouseERPAppViewModel.current
    val coroutineScope = rememberCoroutineScope()

    // The token passed to every model call comes from this account; when no account is present,
    // the null token goes through default() before it is sent.
    val account by appViewModel.account.collectAsStateWithLifecycle()

    val model = hiltViewModel<CreateClientChooseViewModel>()

    val uiState = model.uiState
    val loadingState = model.loadingState

    // Keyed on Unit, so this runs once each time the screen enters composition. It returns early
    // if a load is already in progress, otherwise it waits 300 ms before requesting.
    LaunchedEffect(Unit) {
        if (model.uiState is CommonUIState.Loading) return@LaunchedEffect
        delay(300)
        // Only the exact string "counselor" loads counselors; any other codeType is passed on
        // unchanged as the dictionary code to fetch.
        if (codeType == "counselor") {
            model.fetchCounselorList(account?.userToken.default())
        } else {
            model.fetchDictList(account?.userToken.default(), codeType)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // 顶部工具栏
        MyTopBar(
            title = title,
            onBack = { navController.popBackStack() }
        )

        Crossfade(uiState, animationSpec = tween(durationMillis = 400)) { state ->
            when (state) {
                is CommonUIState.Loading -> {
                    FullScreenPlaceholder()
                }

                is CommonUIState.Init -> {
                    FullScreenPlaceholder()
                }

                is CommonUIState.Fail -> {
                    // Retry repeats the initial branching, but without the 300 ms delay and
                    // without the Loading check.
                    ErrorScreen(
                        message = state.error,
                        onClick = {
                            if (codeType == "counselor") {
                                model.fetchCounselorList(account?.userToken.default())
                            } else {
                                model.fetchDictList(account?.userToken.default(), codeType)
                            }
                        }
                    )
                }

                is CommonUIState.Empty -> {
                    EmptyScreen(onClick = {
                        if (codeType == "counselor") {
                            model.fetchCounselorList(account?.userToken.default())
                        } else {
                            model.fetchDictList(account?.userToken.default(), codeType)
                        }
                    })
                }

                is CommonUIState.Success -> {
                    // A null list renders as an empty LazyColumn rather than as the Empty state.
                    val list = state.data ?: emptyList()
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = 50.aDp),
                    ) {
                        // Rows are addressed by index; the type checks below show that elements
                        // may be DictDataItem or Counselor.
                        items(list.size) { index ->
                            val item = list[index]
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = customPadingLeft)
                                    .height(50.aDp)
                                    .clickAlpha {
                                        // A non-empty clientId switches the tap from returning a
                                        // choice to transferring that client to the tapped
                                        // counselor.
                                        if (clientId.isNotEmpty()) {
                                            coroutineScope.launch {
                                                // The transfer target is the item's id as a
                                                // Counselor; for any other item type the cast yields
                                                // null and the id passes through default().
                                                val status = model.transferClient(account?.userToken.default(), clientId, (item as? Counselor)?.id.default())
                                                // On a failed status the screen stays open and
                                                // nothing further happens here.
                                                if (status.isSuccess) {
                                                    navController.popBackStack()
                                                }
                                            }
                                        } else {
                                            // The result is JSON-encoded twice: the item becomes a
                                            // JSON string, which is then the value in a one-entry
                                            // map keyed by codeType. For example, with codeType
                                            // "source" the bundle holds {"source":"{...item
                                            // JSON...}"} under "CreateClientChoose", so the
                                            // receiver must decode the outer map and then the
                                            // inner string.
                                            navController.goBackWithParams {
                                                it.putString("CreateClientChoose", Gson().toJson(mapOf(codeType to Gson().toJson(item))))
                                            }
                                        }
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {

                                // An item that is neither type gets an empty but still clickable
                                // row; a missing text shows "--".
                                if (item is DictDataItem) {
                                    Text(text = item.itemText.default_("--"), fontSize = 14.aSp)
                                }

                                if (item is Counselor) {
                                    Text(text = item.realName.default_("--"), fontSize = 14.aSp)
                                }
                            }

                            // A 0.5 dp separator follows every row, including the last one.
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(horizontal = customPadingLeft),
                                color = grayE5,
                            )

                        }
                    }
                }
            }
        }
    }
    // Placed after the Column so the sheet is drawn above the list; it follows loadingState
    // independently of uiState.
    LoadingBottomSheet(loadingState = loadingState)
}
