/*
 * Renders a report keyword search: a top row with a back arrow, a text field and a search button,
 * and below it a paged result list. Pressing search clears focus and calls
 * ReportSearchViewModel.getPagingData with the account's user token, the string "1" and the typed
 * keywords. The view model then publishes a ListData, whose data flow is collected as lazy paging
 * items and whose state drives the LazyColumn. The refresh load state picks an empty, placeholder,
 * error or list view. The append state adds a footer for the next page.
 */
package com.belterel.ihouseerpa.reportsearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.navigation.getReportDetailScreenRoute
import com.belterel.ihouseerpa.report.ui.ReportItemScreen
import com.belterel.ihouseerpa.common.ui.MyBasicTextField
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.reportsearch.viewmodel.ListData
import com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel
import com.belterel.ihouseerpa.ui.theme.grayF6

@Composable
fun ReportSearchScreen(navController: NavController) {
    // The account comes from the app-level view model provided through a composition local, so
    // every screen reads the same account.
    val ihouseErpaAppViewModel = LocalIHouseERPAppViewModel.current
    // The handlers read accountState.value only when clicked, so each search uses the token
    // current at that moment. A null account or token sends an empty string.
    val accountState = ihouseErpaAppViewModel.account.collectAsStateWithLifecycle()

    val viewModel = hiltViewModel<ReportSearchViewModel>()
    // While this is null, lazyPagingItems and listState are null too, and nothing is drawn under
    // the search row.
    val pagingData: ListData? =
        viewModel.pagingData.collectAsStateWithLifecycle().value
    // The items are collected from whatever flow the latest ListData holds, so a new ListData from
    // the view model switches the list to the new results.
    val lazyPagingItems = pagingData?.data?.collectAsLazyPagingItems()
    // The scroll state is taken from ListData rather than remembered here, and is handed straight
    // to LazyColumn below.
    val listState = pagingData?.state

    val focusManager = LocalFocusManager.current
    // The requester is remembered so the same instance stays attached to the text field across
    // recompositions. The keyed-on-Unit effect below uses it once, on first entry.
    val focusRequester = remember { FocusRequester() }
    /**
     * 进入时，搜索框能自动弹出键盘
     */
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // rememberSaveable keeps the typed keywords across configuration changes. The field starts
    // empty, so an immediate search sends an empty keyword string.
    var inputKeywords by rememberSaveable {
        mutableStateOf("")
    }

    // statusBarsPadding keeps the search row below the system status bar on the white background.
    Box(modifier = Modifier
        .background(Color.White)
        .fillMaxSize()
        .statusBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.padding(
                    start = 15.aDp, end = 15.aDp,
                    top = 24.aDp,
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description. Its click pops the navigation back stack
                // rather than navigating to a fixed route.
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.aDp)
                        .padding(3.aDp)
                        .clickable(
                            interactionSource = remember {
                                // An explicit interaction source is supplied because the clickable
                                // overload that takes a custom indication needs one.
                                MutableInteractionSource()
                            },
                            indication = ripple(false, 15.aDp),
                            role = Role.Button,
                        ) {
                            // Popping returns to whichever screen opened the search.
                            navController.popBackStack()
                        },
                    tint = Color.Black
                )

                SpacerW(15.aDp)

                // The same shape is used for the background and the clip, so the gray fill and the
                // clipped content share the 5 aDp corners.
                val shape = RoundedCornerShape(5.aDp)
                // weight(1f) gives the field all row width left between the arrow and the button.
                // Its change callback writes every edit back into inputKeywords.
                MyBasicTextField(
                    value = inputKeywords,
                    hintText = "输入关键字搜索",
                    modifier = Modifier
                        .weight(1f)
                        .height(45.aDp)
                        .background(grayF6, shape)
                        .clip(shape)
                        .padding(horizontal = 8.aDp)
                        .focusRequester(focusRequester),
                ) {
                    inputKeywords = it
                }

                SpacerW(15.aDp)

                // Focus is cleared before searching so the text field no longer holds input focus
                // while results load.
                Button(onClick = {
                    focusManager.clearFocus()
                    val userToken = accountState.value?.userToken ?: ""
                    viewModel.getPagingData(userToken,"1",inputKeywords)
                }) {
                    Text(text = "搜索")
                }
            }

            //有listState和lazyPagingItems的时候，才会显示ReportList
            if (listState != null && lazyPagingItems != null) {
                // The branches are checked in order, so an empty finished refresh is caught before
                // the list branch.
                when {
                    // For example, a search matching nothing ends with refresh NotLoading and
                    // itemCount 0, which shows EmptyScreen. Its click reruns the same search with
                    // the current keywords.
                    lazyPagingItems.loadState.refresh is LoadState.NotLoading && lazyPagingItems.itemCount == 0 -> {
                        EmptyScreen(
                            onClick = {
                                val userToken = accountState.value?.userToken ?: ""
                                viewModel.getPagingData(userToken,"1",inputKeywords)
                            },
                        )
                    }

                    lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                        FullScreenPlaceholder()
                    }

                    lazyPagingItems.loadState.refresh is LoadState.Error -> {
                        // The error is read through a nullable cast, and errorDes is called on
                        // that nullable value. It is wrapped with a fresh random id, and the retry
                        // reruns getPagingData instead of retrying the pager.
                        val error = (lazyPagingItems.loadState.refresh as? LoadState.Error)?.error
                        ErrorScreen(
                            message = ErrorMessage(
                                randomId(),
                                error.errorDes()
                            ),
                            onClick = {
                                val userToken = accountState.value?.userToken ?: ""
                                viewModel.getPagingData(userToken,"1",inputKeywords)
                            })
                    }

                    else -> {
                        // This branch is reached when refresh is NotLoading with at least one
                        // item.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            // Index access lets paging load further pages as the user scrolls.
                            // Null placeholders draw nothing, and tapping an item opens its detail
                            // route, using an empty string when the id is null.
                            items(
                                count = lazyPagingItems.itemCount,
                                itemContent = { index ->
                                    //自定义的ReportItem
                                    lazyPagingItems[index]?.let { item ->
                                        ReportItemScreen(item, false) { navController.navigate(getReportDetailScreenRoute(item.id ?: "")) }
                                    }
                                }
                            )
                            // A fixed 15 aDp gap separates the last report from the footer.
                            item { SpacerH(15.aDp) }

                            // The footer follows the append state. NotLoading adds an end marker
                            // only when paging reports no further pages; otherwise there is no
                            // footer.
                            when (lazyPagingItems.loadState.append) {
                                is LoadState.NotLoading -> {
                                    if (lazyPagingItems.loadState.append.endOfPaginationReached) {
                                        item {
                                            LoadMoreEnd()
                                        }
                                    }
                                }

                                // While the next page loads, a loading row is appended after the
                                // items.
                                LoadState.Loading -> {
                                    item {
                                        LoadMoreLoading()
                                    }
                                }

                                is LoadState.Error -> {
                                    // The Error branch lets this cast read the failure, whose
                                    // description is shown in the footer.
                                    val errorState = lazyPagingItems.loadState.append as LoadState.Error
                                    item {
                                        // The footer's retry calls lazyPagingItems.retry(), which
                                        // repeats the failed page load rather than starting a new
                                        // search.
                                        LoadMoreError(
                                            errorState.error.errorDes(),
                                            onClick = {
                                                // 加载下一页
                                                lazyPagingItems.retry()
                                            },
                                        )
                                    }
                                }
                            }
                        }
                        //覆盖一个loading
                        when (lazyPagingItems.loadState.refresh) {
                            is LoadState.NotLoading -> {}
                            // This spinner shares the refresh check with the branches above and is
                            // drawn after the list inside the same Column.
                            LoadState.Loading -> {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
