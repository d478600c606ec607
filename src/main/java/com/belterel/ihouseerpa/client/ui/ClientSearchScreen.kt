/*
 * Composable screen for searching clients by keyword and paging through the results. The top row
 * holds a back arrow, a text field that takes focus when the screen opens, and a button. Both the
 * keyboard search action and the button clear focus and call model.resetLoading with the account
 * token, the typed text, an empty string and the user id. The view model's mainState picks what
 * fills the rest of the screen with a crossfade: nothing, a placeholder, an empty or error screen,
 * or a swipe-to-refresh list. In the list, items near the end ask for more pages, and tapping an
 * item opens that client's detail route.
 */
package com.belterel.ihouseerpa.client.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyBasicTextField
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.navigation.getClientDetailScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * The view model comes from hiltViewModel, so it is tied to the current ViewModelStoreOwner rather
 * than to this composition, and its state outlives recompositions of this screen.
 */
@Composable
fun ClientSearchScreen(
    navController: NavController
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // account is nullable, so every resetLoading call below reads its token through orEmpty and
    // its userId through default.
    val account by appViewModel.account.collectAsStateWithLifecycle()
    val model: ClientViewModel = hiltViewModel()
    // mainState chooses the crossfade branch, pagingState feeds the list and its footers, and
    // refreshState drives the bottom sheet at the end.
    val mainState = model.mainState
    val pagingState = model.pagingState
    val refreshState = model.refreshState
    val manager = LocalFocusManager.current
    // The requester is remembered so the same instance stays attached to the text field through
    // its focusRequester modifier.
    val requester = remember {
        FocusRequester()
    }
    // Keyed on Unit, this effect runs only once per entry into composition, so focus moves to the
    // search field when the screen opens and not on every recomposition.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
    // rememberSaveable keeps the typed query across configuration changes.
    var text by rememberSaveable {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 15.aDp, top = 24.aDp, end = 15.aDp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.aDp)
                        .padding(3.aDp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = false,
                                radius = 15.aDp
                            ),
                            role = Role.Button
                        ) {
                            navController.popBackStack()
                        },
                    tint = Color.Black
                )
                SpacerW(15.aDp)
                // weight(1f) gives the field all width left after the icon, both spacers and the
                // button. Background comes before clip and padding, so the grey rounded fill
                // covers the whole field and the text sits inside the 8.aDp inset.
                MyBasicTextField(
                    text, "输入关键字搜索",
                    modifier = Modifier
                        .weight(1f)
                        .height(height = 45.aDp)
                        .background(grayF6, RoundedCornerShape(5.aDp))
                        .clip(RoundedCornerShape(5.aDp))
                        .padding(horizontal = 8.aDp)
                        .focusRequester(requester),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            manager.clearFocus()
                            model.resetLoading(
                                account?.userToken.orEmpty(), text, "",
                                account?.userId.default()
                            )
                        }
                    )
                ) {
                    // The change callback is the only writer of text, so what is searched is
                    // exactly what was typed.
                    text = it
                }
                SpacerW(15.aDp)
                // This button repeats the keyboard search action step for step.
                Button(onClick = {
                    manager.clearFocus()
                    model.resetLoading(
                        account?.userToken.orEmpty(), text, "",
                        account?.userId.default()
                    )
                }) {

                }
            }
            Crossfade(
                targetState = mainState, animationSpec = tween(400),
            ) {
                // it is the state this crossfade layer is drawing. During the 400 ms fade the
                // outgoing layer still draws its old state.
                when (it) {
                    is MyPagingInitUiState.Init -> {}
                    is MyPagingInitUiState.FirstLoading -> {
                        FullScreenPlaceholder()
                    }

                    is MyPagingInitUiState.Empty -> {
                        // Retrying from the empty screen reruns the search with whatever text is
                        // in the field now.
                        EmptyScreen {
                            model.resetLoading(
                                account?.userToken.orEmpty(), text, "",
                                account?.userId.default()
                            )
                        }
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        // The message comes from pagingState.refreshError, not from the state
                        // object.
                        ErrorScreen(
                            message = pagingState.refreshError
                        ) {
                            model.resetLoading(
                                account?.userToken.orEmpty(), text, "",
                                account?.userId.default()
                            )
                        }
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // A new SwipeRefreshState is built on each recomposition from
                        // pagingState.isRefreshing, so the indicator only follows the view model.
                        // onRefresh calls refresh() without the token, text or user id.
                        SwipeRefresh(
                            state = SwipeRefreshState(
                                isRefreshing = pagingState.isRefreshing
                            ),
                            onRefresh = { model.refresh() },
                        ) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = pagingState.listState,
                                contentPadding = PaddingValues(vertical = customPadingLeft)
                            ) {
                                // Each of the last five items calls loadMore when composed. With
                                // 20 items, indices 15 to 19 trigger it because 15 >= 20 - 5. With
                                // fewer than five items, size - 5 is negative, so every item
                                // triggers it. Recomposing those items calls it again.
                                itemsIndexed(pagingState.items) { index, item ->
                                    // fetch the next page when nearing the end of the list
                                    if (index >= pagingState.items.size - 5) model.loadMore()

                                    // The detail route is built from the item's id, passed through
                                    // default("").
                                    ClientItemScreen(item = item) {
                                        navController.navigate(
                                            getClientDetailScreenRoute(
                                                id = item.id.default("")
                                            )
                                        )
                                    }
                                    // The divider starts 90.aDp in from the left, so it does not
                                    // run under the start of each row.
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 90.aDp)
                                            .height(0.5.dp),
                                        color = grayE5
                                    )
                                }

                                // These footer items come after all result rows and depend on
                                // flags in pagingState.
                                if (pagingState.endReached) {
                                    item {

                                    }
                                }
                                if (pagingState.isLoadingMore) {
                                    item {
                                    }
                                }
                                // loadingMoreError is a pair, and only its second value decides
                                // whether the footer shows. The !! reads the same property that
                                // was just tested.
                                if (pagingState.loadingMoreError?.second != null) {
                                    item {
                                        LoadMoreError(
                                            text = pagingState.loadingMoreError!!.second.errorDes()
                                        ) {
                                            // Retrying here passes true to loadMore, unlike the
                                            // plain loadMore() calls made while scrolling.
                                            model.loadMore(true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // The bottom sheet is placed after the Box, so it is composed over the whole screen and shows
    // refreshState independently of the crossfade branch.
    LoadingBottomSheet(refreshState)
}
