/*
 * Shows the detail page of one building project, found by `id`, using a Hilt-provided view model
 * that holds the detail data and a loading state. A launched effect asks for the detail with the
 * current account token. A crossfade then switches between a placeholder, an error screen and the
 * scrollable content. The content stacks a media gallery, base info, commission info and house
 * layouts, with a bottom bar that either opens a contact sheet or goes to report creation. The top
 * bar, commission card and contact sheet sit over the content in one `Box`, and the list's scroll
 * offset sets the status bar icons and the top bar tint.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.GalleryItem
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.ui.CommissionCard
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.navigation.getCreateNewHouseReportScreenRoute
import com.belterel.ihouseerpa.navigation.getMyImagerGalleryScreenRoute
import com.belterel.ihouseerpa.navigation.needBind
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.floor

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun BuildingDetailScreen(navController: NavController, id: String) {
    // `show()` on a sheet state is a suspend call, so the bottom bar's click handler launches it
    // in this scope.
    val coroutineScope = rememberCoroutineScope()
    // The token and account type are read through `.value` when a request or a click happens, so
    // they use the latest account.
    val account = LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val model: BuildingDetailViewModel = hiltViewModel()
    // These two values are read on each recomposition and decide which crossfade branch is drawn
    // and whether the overlays exist.
    val buildingDetailData = model.buildingDetailData
    val loadingState = model.loadingState
    // The pager state is kept at screen level, not inside the lazy item, so the gallery page
    // survives when that item leaves composition.
    val pageState = rememberPagerState()
    val bottomDrawerState1 =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // This one sheet state is shared: the bottom bar's contact action shows it and
    // `ContactBottomSheet` renders it.
    val bottomDrawerState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // This flag is shared: `CommissionInfoScreen` sets it to true and `CommissionCard` receives
    // the same state object to open its dialog.
    val showCommissionDialog = remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current
    // The effect is keyed on `Unit`, so it runs once per entry into composition. It skips the
    // request if data is already present or a load is in progress, which avoids refetching when a
    // retained view model already holds the page.
    LaunchedEffect(key1 = Unit, block = {
        if (buildingDetailData == null && loadingState !is LoadingState.LoadingNoShow) {
            delay(300)
            // With no account, the token falls back through `default()` rather than passing null.
            model.getBuildingDetail(account.value?.userToken.default(), id)
        }
    })
    val lazyListState = rememberLazyListState()
    val systemUiController = rememberSystemUiController()
    val density = LocalDensity.current
    // The header height is 281 scaled dp, converted to pixels with the current density.
    val minHeaderPx = density.run { 281.aDp.toPx() }
    // Dark status bar icons once the list has scrolled past the header image
    val showDarkStatusBar =
        lazyListState.firstVisibleItemScrollOffset > floor(minHeaderPx)
    // This is set on every recomposition. Because all content is one lazy item, the first item's
    // scroll offset is the distance scrolled into the page. For example, if `minHeaderPx` is
    // 843.6, the floor is 843, so an offset of 844 switches to dark icons.
    systemUiController.statusBarDarkContentEnabled = showDarkStatusBar

    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // The crossfade animates between loading states. Any state besides the three handled here
        // draws nothing.
        Crossfade(targetState = loadingState) { state ->
            when (loadingState) {
                is LoadingState.LoadingNoShow -> {
                    FullScreenPlaceholder()
                }

                is LoadingState.FailNoShow -> {
                    // The error text comes from the `FailNoShow` state.
                    ErrorScreen(message = (state as? LoadingState.FailNoShow)?.error) {
                    }
                }

                is LoadingState.SuccessNoShow -> {
                    // A success with null data draws neither the list nor the bottom bar.
                    buildingDetailData?.let { data ->
                        LazyColumn(
                            modifier = Modifier.navigationBarsPadding(),
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = 50.aDp)
                        ) {
                            // A single item holds every section, which is what lets the header
                            // scroll check above use `firstVisibleItemScrollOffset`.
                            item {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The base info is padded 262 scaled dp from the top of this
                                    // `Box`, so it overlaps the lower edge of the media header.
                                    Box(contentAlignment = Alignment.TopStart) {
                                        val xs = data.dataItemVideoList ?: emptyList()
                                        // An image with a null path becomes a default string, so
                                        // the list keeps one entry per image.
                                        val xl = data.dataItemImageList?.map { it.path.default() }
                                        // A tap serializes the clicked gallery list to JSON and
                                        // puts it, with the tapped index, into the gallery route.
                                        AppearanceInfoScreen(
                                            videos = xs,
                                            images = xl ?: emptyList(),
                                            pagerState = pageState,
                                            onClickAction = { index: Int, galleryItemList: List<GalleryItem> ->
                                                navController.navigate(
                                                    getMyImagerGalleryScreenRoute(
                                                        Gson().toJson(
                                                            galleryItemList
                                                        ), index
                                                    )
                                                )
                                            })
                                        // The title prefers `promoteName`, then `itemName`, then
                                        // "--".
                                        val promoteName1 = data.promoteName ?: data.itemName ?: "--"

                                        // Missing text fields fall back to "--". The area is
                                        // formatted as "min-max", with only the minimum passed
                                        // through `default()`.
                                        BuildingDetailBaseInfoScreen(
                                            modifier = Modifier.padding(top = 262.aDp),
                                            promoteName1,
                                            data.itemFeaturesList ?: emptyList(),
                                            average = data.priceStr.default_("--"),
                                            square = "${data.zzminarea.default()}-${data.zzmaxarea}",
                                            openDate = data.certificateTime.default_("--"),
                                            realName = data.itemName.default_("--"),
                                            state = data.itemSaleStateInner.default_("--"),
                                            builtDate = data.takeHouseDate.default_("--"),
                                            propertyDeveloper = data.corpName.default_("--"),
                                            salesCenterAddress = data.salesOfficeAddress.default_("--"),
                                            buildingAddress = data.itemAddress.default_("--")
                                        )
                                    }

                                    SpacerH(height = 15.aDp)
                                    // Asking to show the commission rule only flips
                                    // `showCommissionDialog`; the dialog itself belongs to
                                    // `CommissionCard`, drawn outside the list.
                                    CommissionInfoScreen(
                                        rule = data.ruleVo,
                                        toShow = { showCommissionDialog.value = true })
                                    SpacerH(height = 15.aDp)

                                    // The layout section and its trailing spacer appear only when
                                    // the list is non-null and non-empty.
                                    data.houseTypeImageList?.let { l_ ->
                                        if (l_.isNotEmpty()) {
                                            // The gallery opened from a layout gets the whole
                                            // layout list as `GalleryItem`s, so the user can swipe
                                            // past the tapped one.
                                            HouseLayoutScreen(houseLayoutList = l_.map { img ->
                                                img.path.default()
                                            },
                                                onClick = { index ->
                                                    navController.navigate(
                                                        getMyImagerGalleryScreenRoute(
                                                            Gson().toJson(
                                                                l_.map { item ->
                                                                    GalleryItem(item.path.default())
                                                                }), index
                                                        )
                                                    )
                                                })
                                            SpacerH(height = 15.aDp)
                                        }
                                    }
                                }
                            }
                        }
                        // The bar is drawn after the list inside the `Box`, so it floats at the
                        // bottom over the content. For report creation, `needBind` gets the route
                        // and the account and reports failures through `model.addError`. The route
                        // carries the project item as JSON only for Broker or Consultant accounts;
                        // any other account type gets an empty string.
                        BuildingDetailBottomBar(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .navigationBarsPadding(),
                            toContactSales = {
                                coroutineScope.launch {
                                    // This opens the contact sheet; it has content only when
                                    // `userList` is non-null.
                                    bottomDrawerState.show()
                                }
                            }, toCreateReport = {
                                navController.needBind(
                                    route = getCreateNewHouseReportScreenRoute(
                                        ChooseProjectItem(
                                            text = data.promoteName,
                                            ruleId = data.ruleVo?.id,
                                            proxyId = id,
                                            rule = data.ruleVo,
                                            visitDate = null
                                        ).let { item ->
                                            if (account.value?.accountType == AccountType.Broker || account.value?.accountType == AccountType.Consultant) Gson().toJson(
                                                item
                                            )
                                            else ""
                                        }
                                    ),
                                    account.value
                                ) { e ->
                                    model.addError(errorMessage = e)
                                }
                            })
                    }
                }

                else -> {}
            }
        }

        // The top bar is drawn after the crossfade so it overlays the header. Its content turns
        // black together with the dark status bar icons and is white while the header image is
        // under it.
        MyTopBar(
            Modifier.statusBarsPadding(),
            title = "",
            contentColor = if (showDarkStatusBar) Color.Black else Color.White,
            onBack = { navController.popBackStack() }
        )
        // The card is composed only once the detail has a rule, and it lives outside the crossfade
        // so its dialog can cover the whole screen.
        buildingDetailData?.ruleVo?.let { rule ->
            CommissionCard(item = rule, openDialog = showCommissionDialog)
        }
        // The sheet uses the same state the bottom bar shows, so nothing opens until contacts have
        // loaded.
        buildingDetailData?.userList?.let { list ->
            ContactBottomSheet(bottomSheetState = bottomDrawerState, contacts = list)
        }
    }
}
