/*
 * Shows a paged list of reports that can be searched by keyword; the integer type flag picks which
 * kind of reports is listed. On first composition it seeds the MainReportViewModel's query
 * condition and starts the first page load. After that, searches, node tabs and status tabs all go
 * back through the view model, and MyPagingIndexScreen renders the paging state the view model
 * produces. SearchBar picks the header: without a title it is a back arrow plus a focused text
 * field, and with a title it is a top bar plus an animated search field. Tapping a row navigates
 * to the detail route that matches the item's class.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyBasicTextField
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.paging.MyPagingIndexScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.navigation.getRemodelReportDetailScreenRoute
import com.belterel.ihouseerpa.navigation.getReportDetailScreenRoute
import com.belterel.ihouseerpa.report.data.RemodelReportDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel
import com.belterel.ihouseerpa.report.viewmodel.MainTypeState
import com.belterel.ihouseerpa.report.viewmodel.getDefaultReportQueryCondition
import com.belterel.ihouseerpa.report.viewmodel.mainReportDefaultCheckStatus
import com.belterel.ihouseerpa.report.viewmodel.mainReportDefaultDataStatus
import com.belterel.ihouseerpa.ui.theme.grayF6

import kotlinx.coroutines.delay

/**
 * A type of 0 selects MainTypeState index 0 and the check status set, and any other value selects
 * index 1 and the data status set. A null title picks the bare back-and-search header.
 */
@Composable
fun MainReportSearchScreen(navController: NavController, type: Int, title: String? = null) {
    // Asks for dark status-bar icons to match the white background below; the flag is set again on
    // every recomposition.
    rememberSystemUiController().statusBarDarkContentEnabled = true
    // The app-wide view model is read only for the account, whose userToken goes into every query
    // condition built here; a null account or token goes through default().
    val viewModel = LocalIHouseERPAppViewModel.current
    val account by viewModel.account.collectAsStateWithLifecycle()
    val reportViewModel = hiltViewModel<MainReportViewModel>()
    // These values are read from reportViewModel on each recomposition, so the screen shows
    // whatever the view model holds at that moment.
    val pagingInitUiState = reportViewModel.pagingInitUiState
    val pagingDataState = reportViewModel.pagingDataState
    val queryCondition = reportViewModel.queryCondition
    val refreshState = reportViewModel.refreshState
    // Keyed on Unit, so this runs once each time the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        // Seeding only when the condition is null keeps a condition the view model already holds,
        // such as one whose node or status tab the user has changed.
        if (queryCondition == null) {
            reportViewModel.queryCondition = getDefaultReportQueryCondition(
                token = account?.userToken.default(),
                selectType = "1",
                types = if (type == 0) MainTypeState(0, listOf("新房", "装修")) else MainTypeState(
                    1,
                    listOf("新房", "装修")
                ),
                status = if (type == 0) mainReportDefaultCheckStatus else mainReportDefaultDataStatus
            )
        }
        // The first page is loaded only while the view model has not been initialised
        if (!reportViewModel.hadInit) {
            // Waits 300 ms before the first request; if the screen leaves composition during the
            // wait, the coroutine is cancelled and no load starts.
            delay(300)
            // Builds a fresh default condition rather than passing the one stored above, with the
            // same token, selectType "1", types and status. No key is given, so the first page is
            // not filtered by keyword.
            reportViewModel.initOrResetLoading(
                getDefaultReportQueryCondition(
                    token = account?.userToken.default(),
                    selectType = "1",
                    types = if (type == 0) MainTypeState(0, listOf("新房", "装修")) else MainTypeState(
                        1,
                        listOf("新房", "装修")
                    ),
                    status = if (type == 0) mainReportDefaultCheckStatus else mainReportDefaultDataStatus
                )
            )
        }

    }
    // refreshState drives the scaffold's loading indicator; back from the scaffold and back from
    // the search bar both pop the back stack.
    HTScaffold(
        loadingState = refreshState,
        onBack = { navController.popBackStack() }) {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each search resets paging with a condition built from the same defaults as the first
            // load plus key set to the typed text. It does not read queryCondition, so the current
            // tab selections are not copied into it.
            SearchBar(title = title, onBack = {
                navController.popBackStack()
            }, onSearch = {
                reportViewModel.initOrResetLoading(
                    getDefaultReportQueryCondition(
                        token = account?.userToken.default(),
                        selectType = "1",
                        types = if (type == 0) MainTypeState(
                            0,
                            listOf("新房", "装修")
                        ) else MainTypeState(1, listOf("新房", "装修")),
                        key = it,
                        status = if (type == 0) mainReportDefaultCheckStatus else mainReportDefaultDataStatus
                    )
                )
            })
            // The tab rows are skipped while queryCondition is null.
            queryCondition?.run {
                // The node tab index also controls how ReportDataItem rows render below; any index
                // other than 0 marks them as node data.
                NodeTap(items = node.data, selectedIndex = node.index, onSelect = {
                    reportViewModel.changeNodeState(it)
                })
                // Tab changes go to the view model as an index, and the view model handles what
                // happens next.
                ReportStateTap(items = status.data, selectedIndex = status.index, onSelected = {
                    reportViewModel.changeStatusState(it)
                })
            }
            // A reset from the paging screen passes null instead of building a condition as the
            // search and the first load do; refresh and loadMore are forwarded unchanged.
            MyPagingIndexScreen(
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                initOrResetLoading = {
                    reportViewModel.initOrResetLoading(null)
                },
                onRefresh = {
                    reportViewModel.refresh()
                },
                loadMore = {
                    reportViewModel.loadMore(it)
                },
            ) { index, item ->
                when (item) {
                    is RemodelReportDataItem -> {
                        // Items are told apart by their runtime class; a null remodel id becomes
                        // default() in the route.
                        RemodelReportCard(index = index, item = item) {
                            navController.navigate(getRemodelReportDetailScreenRoute(item.id.default()))
                        }
                    }

                    is ReportDataItem -> {
                        // isNodeData is also true when queryCondition is null, because a null
                        // index is not equal to 0.
                        ReportItemScreen(
                            item = item, isNodeData = queryCondition?.node?.index != 0
                        ) {
                            // A null id becomes an empty string in the detail route.
                            navController.navigate(getReportDetailScreenRoute(item.id ?: ""))
                        }
                    }
                }

            }
        }
    }
}

/**
 * Picks the header by whether a title was given; each variant keeps its own saveable text and
 * passes it to onSearch.
 */
@Composable
fun SearchBar(title: String?, onBack: () -> Unit, onSearch: (String) -> Unit) {
    if (title == null) {
        BackAndSearchBar(onBack, onSearch)
    } else {
        TitleAndAnimationSearchBar(title, onBack, onSearch)
    }
}

/**
 * A title bar above an animated search field; toSearch sends the current text to onSearch, and
 * that text may be empty.
 */
@Composable
fun TitleAndAnimationSearchBar(title: String, onBack: () -> Unit, onSearch: (String) -> Unit) {
    // rememberSaveable keeps the typed keyword across configuration changes and saved-state
    // restoration.
    val state = rememberSaveable {
        mutableStateOf("")
    }
    MyTopBar(
        title = title,
        onBack = {
            onBack()
        }
    )
    AnimationSearchBar(
        value = state.value,
        placeholder = "输入关键字搜索",
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.aDp, end = 15.aDp, top = 10.aDp),
        onValueChange = { state.value = it },
        toSearch = {
            onSearch(state.value)
        }
    )
}

/**
 * A back icon, a text field and a search button in one row; the text field asks for focus when the
 * row first composes.
 */
@Composable
fun BackAndSearchBar(onBack: () -> Unit, onSearch: (String) -> Unit) {
    val focusManager = LocalFocusManager.current
    val requester = remember {
        FocusRequester()
    }
    val state = rememberSaveable {
        mutableStateOf("")
    }
    // Focus is requested from an effect rather than during composition, because the FocusRequester
    // must be attached to the field through focusRequester(requester) before requestFocus can
    // work.
    LaunchedEffect(key1 = Unit) {
        requester.requestFocus()
    }
    Row(
        modifier = Modifier.padding(start = 15.aDp, top = 24.aDp, end = 15.aDp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is made clickable with an unbounded ripple of radius 15.aDp and a button role;
        // its null contentDescription gives screen readers no label.
        Icon(modifier = Modifier
            .size(25.aDp)
            .padding(3.aDp)
            .clickable(
                interactionSource = remember {
                    // Remembered so the same interaction source, and with it the ripple state,
                    // survives recomposition.
                    MutableInteractionSource()
                },
                indication = ripple(bounded = false, radius = 15.aDp),
                role = Role.Button,
                onClick = {
                    onBack()
                }
            ),
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            tint = Color.Black
        )
        SpacerW(width = 15.aDp)
        // weight(1f) gives the field all the width left after the icon, spacers and button. The
        // background is drawn before clip and padding, so the gray rounded box covers the full
        // 45.aDp height, inner padding included.
        MyBasicTextField(
            value = state.value,
            hintText = "输入关键字搜索",
            modifier = Modifier
                .weight(1f)
                .height(45.aDp)
                .background(grayF6, RoundedCornerShape(5.aDp))
                .clip(RoundedCornerShape(5.aDp))
                .padding(horizontal = 8.aDp)
                .focusRequester(requester),
            onValueChange = {
                state.value = it
            }
        )
        SpacerW(width = 15.aDp)
        // Clears focus from the text field before the search runs with the current text; this
        // normally closes the soft keyboard.
        Button(onClick = {
            focusManager.clearFocus()
            onSearch(state.value)
        }) {
            
        }
    }

}
