/*
 * Shows a searchable, paged list of consultants tied to the given id and lets the user cancel each
 * one's share. The screen builds a query condition from the signed-in account's token and user id,
 * the id and the typed key, and passes it to the view model. The view model owns the init, paging,
 * refresh and loading states that the scaffold and pager render. Cancelling a share refreshes the
 * list and sets a saved flag. Both back actions check that flag, so onSuccess runs on leaving only
 * after at least one share was cancelled.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantQueryCondition
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayEC

import kotlinx.coroutines.delay

/**
 * The id goes into the query condition and into every cancelShare call. onSuccess is invoked only
 * from the back handlers, never directly after a cancel.
 */
@Composable
fun HadSharedClientConsultantScreen(
    navController: NavController,
    model: ShareClientConsultantViewModel = hiltViewModel(),
    id: String,
    onSuccess: () -> Unit
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()
    // hadInit is read when the screen composes. The LaunchedEffect below uses it to skip the first
    // load when the view model reports it is already initialised, so coming back to this screen
    // does not reload the list.
    val hadInit = model.hadInit
    val refreshState = model.refreshState
    val pagingInitUiState = model.pagingInitUiState
    val pagingDataState = model.pagingDataState
    val total = model.total
    // rememberSaveable keeps the typed key and the cancelled-share flag across configuration
    // changes. Without it, a rotation would lose the search term and onSuccess would be skipped on
    // back.
    var key by rememberSaveable { mutableStateOf("") }
    var hadDelete by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (hadInit) return@LaunchedEffect
        delay(300)
        // A missing token or user id goes through default() rather than stopping the load. This
        // argument order matches the condition rebuilt in toSearch.
        val condition = ShareClientConsultantQueryCondition(account?.userToken.default(), id, key, "1", account?.userId.default())
        model.initOrResetLoading(newtQueryCondition = condition)
    }
    // The scaffold's onBack and the top bar's onBack pop first and then report. Keep the two
    // bodies the same so both exits behave alike.
    HTScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
        loadingState = refreshState,
        onBack = {
            navController.popBackStack()
            if(hadDelete) onSuccess()
        },
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                MyTopBar(title = "分享列表", onBack = {
                    navController.popBackStack()
                    if(hadDelete) onSuccess()
                })
                // Typing only updates key; the list reloads when toSearch fires with a new
                // condition.
                AnimationSearchBar(
                    value = key,
                    placeholder = "输入关键字搜索",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.aDp, 10.aDp, 15.aDp),
                    onValueChange = { key = it },
                    toSearch = {
                        val condition = ShareClientConsultantQueryCondition(account?.userToken.default(), id, key, "1", account?.userId.default())
                        model.initOrResetLoading(newtQueryCondition = condition)
                    }
                )
                // weight(1f) lets the pager fill the height left below the search bar. Keys are
                // consultant ids, which must be unique within the lazy list.
                MyPagingScreen(
                    modifier = Modifier.weight(1f),
                    isShowDivider = false,
                    initUiState = pagingInitUiState,
                    pagingDataState = pagingDataState,
                    initOrResetLoading = { model.initOrResetLoading(newtQueryCondition = null) },
                    onRefresh = model::refresh,
                    loadMore = model::loadMore,
                    key = { _: Int, item: Consultant -> item.id },
                    itemContent = { item ->
                        HadSharedClientConsultantItem(
                            data = item,
                            onDelete = {
                                model.cancelShare(account?.userToken.default(), id, item.id) {
                                    // This runs in cancelShare's callback. The list reloads
                                    // without the removed row, and the flag records that the
                                    // caller must be told on back.
                                    model.refresh()
                                    hadDelete = true
                                }
                            }
                        )
                    }
                )
            }
        }
    )
}

/**
 * The item is a LazyItemScope extension so animateItemPlacement can animate rows moving after a
 * cancel triggers a refresh.
 */
@Composable
fun LazyItemScope.HadSharedClientConsultantItem(data: Consultant, onDelete: () -> Unit){
    Column(modifier = Modifier.animateItemPlacement()) {
        Row(
            modifier = Modifier
                .height(85.aDp)
                .padding(customPadingLeft),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar circle with the last two characters of the name
            Box(
                modifier = Modifier
                    .background(blue42, CircleShape)
                    .size(45.aDp),
                contentAlignment = Alignment.Center
            ) {
                // For a three-character name ABC the avatar shows BC. A name of two characters or
                // fewer shows in full.
                Text(text = data.realname.takeLast(2).default("--"), color = Color.White, fontSize = 14.aSp)
            }
            SpacerW(13.aDp)
            // The fixed 45 height matches the avatar. SpacerWeight pushes the org name down to the
            // avatar's bottom edge.
            Column(modifier = Modifier.height(45.aDp)) {
                Text(text = data.realname.default("--"), fontSize = 14.aSp)
                SpacerWeight()
                Text(text = data.orgCodeName.default("--"), color = gray66, fontSize = 12.aSp)
            }
            // This spacer pushes the cancel button to the row's end.
            SpacerWeight()
            IconButton(onClick = onDelete) {
                Text(text = "取消分享", fontSize = 12.aSp)
            }
        }
        Divider(color = grayEC)
    }
}
