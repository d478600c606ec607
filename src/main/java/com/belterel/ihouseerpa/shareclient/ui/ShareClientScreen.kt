/*
 * Shows a paged list of shareable clients and lets the user open the shared-consultant list for a
 * client or share the client with a consultant. ShareClientScreen reads its state from
 * ShareClientViewModel and hosts a nested animated nav graph with three routes: "Main",
 * "chooseConsultant" and "HadSharedList". It stores the id of the tapped client in chooseId, and
 * both sub-routes read that id. When either sub-screen reports success, a coroutine calls
 * model.refresh(). ShareClientMainScreen holds no query state of its own and sends every load
 * request up through callbacks. ClientDetailItemCard draws one client and picks its badge and
 * buttons from shareFlag.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.IHouseRERPScrollableTabRow
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientItem
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientQueryCondition
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.brown5B
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayF0F3
import com.belterel.ihouseerpa.ui.theme.redE8
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ShareClientScreen(
    navController: NavController,
    model: ShareClientViewModel = hiltViewModel()
) {
  // This nested controller switches only between the three routes below, while navController is
  // used only to pop out of the whole feature.
  val animatedNavController = rememberAnimatedNavController()
  // These view-model values are read on each recomposition and passed down by value, so the main
  // screen redraws from whatever the model exposes at that moment.
  val hadInit = model.hadInit
  val refreshState = model.refreshState
  val pagingInitUiState = model.pagingInitUiState
  val pagingDataState = model.pagingDataState
  val queryCondition = model.queryCondition
  //当前选中的客源
  var chooseId by rememberSaveable { mutableStateOf("") }
  // This scope is used only to launch refreshes from sub-screen callbacks, and its coroutines are
  // cancelled if ShareClientScreen leaves composition.
  val scope = rememberCoroutineScope()
  Box(Modifier.fillMaxSize()) {
    MyAnimatedNavHost(animatedNavController, "Main") {
      composable("Main") {
        ShareClientMainScreen(
            hadInit,
            refreshState,
            pagingInitUiState,
            pagingDataState,
            queryCondition,
            {
              // A non-null condition replaces the model's condition before the reload, so the
              // reset uses it. A null condition reloads with the current condition unchanged.
              if (it != null) model.queryCondition = it
              model.initOrResetLoading(null)
            },
            { model.refresh() },
            {
              // The Boolean from the paging screen is passed through to the model untouched.
              model.loadMore(it)
            },
            { navController.popBackStack() },
            {
              // chooseId must be set before navigating because the destination reads it. Since
              // chooseId is rememberSaveable, it also survives recreation while a sub-route is
              // open.
              chooseId = it.id.default()
              animatedNavController.navigate("HadSharedList")
            },
            {
              chooseId = it.id.default()
              animatedNavController.navigate("chooseConsultant")
            }
        )
      }
      composable("chooseConsultant") {
        // The consultant screen shares and pops itself; the list then refreshes.
        ShareClientConsultantScreen(
            navController = animatedNavController,
            id = chooseId,
            onSuccess = {
              scope.launch {
                model.refresh()
              }
            }
        )
      }
      // This route uses the same chooseId as "chooseConsultant" and also refreshes the list on
      // success.
      composable("HadSharedList") {
        HadSharedClientConsultantScreen(
            navController = animatedNavController,
            id = chooseId,
            onSuccess = {
              scope.launch {
                model.refresh()
              }
            }
        )
      }
    }
  }
}

/**
 * Builds the main list page from the hoisted state: a top bar, a search bar, a tab row and the
 * paged client list.
 */
@Composable
fun ShareClientMainScreen(
    hadInit: Boolean,
    refreshState: LoadingState,
    pagingInitUiState: MyPagingInitUiState,
    pagingDataState: MyPagingDataState<ShareClientItem>,
    queryCondition: ShareClientQueryCondition,
    initOrResetLoading: (ShareClientQueryCondition?) -> Unit,
    onRefresh: () -> Unit,
    loadMore: (Boolean) -> Unit,
    onBack: () -> Unit,
    showSharedList: (ShareClientItem) -> Unit,
    onClick: (ShareClientItem) -> Unit
) {
  // The app-wide view model is taken from a composition local, and only its account flow is used
  // here, to read the user token.
  val model = LocalIHouseERPAppViewModel.current
  val accountData = model.account.collectAsStateWithLifecycle()
  // The search text stays local and saved across recreation. It reaches the query only through the
  // search bar's toSearch handler.
  var key by rememberSaveable { mutableStateOf("") }
  // This effect runs each time "Main" enters composition, including when the user pops back from a
  // sub-route. The hadInit check stops those later entries from resetting the list.
  LaunchedEffect(Unit) {
    if (!hadInit) {
      // The token is read after the 300 ms delay, so the first load uses the account value current
      // at that moment, not the value at first composition.
      delay(300)
      // The first load always builds a fresh condition holding only the token, so any other filter
      // fields start at their constructor defaults.
      val userToken = accountData.value?.userToken.default()
      initOrResetLoading(ShareClientQueryCondition(token = userToken))
    }
  }
  // The tab order is: index 0 for all shareable clients, 1 for clients still to be shared, and 2
  // for shared clients. queryCondition.typeIndex selects one of these indexes.
  val tabs = listOf("所有可分享客源", "待分享客源", "已分享客源")
  HTScaffold(
      Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding(),
      refreshState,
      onBack = onBack
  ) {
    Column() {
      MyTopBar(
          title = "分享客源",
          onBack = onBack
      )
      //搜索输入栏
      AnimationSearchBar(
          key,
          placeholder = "输入关键字搜索",
          modifier = Modifier.fillMaxWidth().padding(start = 15.aDp,top = 10.aDp,end = 15.aDp),
          onValueChange = {key = it},
        toSearch = MainScreenQueryUpdater(initOrResetLoading, queryCondition)
      )
      //分类栏
      IHouseRERPScrollableTabRow(
        queryCondition.typeIndex,
        tabs,
        customPadingLeft,
        PaddingValues(horizontal = 15.aDp)
        , MainScreenStatusUpdater(initOrResetLoading, queryCondition)
      )
      // A retry or reset from the paging screen reloads with the current condition by passing
      // null.
      MyPagingScreen(
          initUiState = pagingInitUiState,
          pagingDataState = pagingDataState,
          initOrResetLoading = { initOrResetLoading(null) },
          onRefresh = onRefresh,
          loadMore = loadMore
      ) { data ->
        ClientDetailItemCard(data, { showSharedList(data) }, { onClick(data) })
      }
    }
  }
}


//客户相关数据
@Composable
fun ClientDetailItemCard(data: ShareClientItem, toShowShareList: () -> Unit, toShare: () -> Unit) {
  // Each card has an avatar column on the left and a detail column on the right. The detail rows
  // are spaced 12 aDp apart.
  Row(
      Modifier.fillMaxWidth().padding(horizontal = customPadingLeft),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
  ) {
    //左边客户姓名头像
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Box(
          modifier = Modifier

              .padding(top = 20.aDp)
              .background(blue42, RoundedCornerShape(3.aDp))
              .size(59.aDp),
          contentAlignment = Alignment.Center
      )
      {
        // The client's firstName is drawn large and bold inside the blue square avatar.
        Text(
            text = data.firstName,
            modifier = Modifier,
            color = Color.White,
            fontSize = 24.aSp,
            fontWeight = FontWeight.Bold
        )
      }
      SpacerH(8.aDp)
    }
    Column(
        Modifier.padding(start = 20.aDp, top = 20.aDp, bottom = 20.aDp),
        verticalArrangement = Arrangement.spacedBy(12.aDp)
    ) {
      //客户名称
      Row(verticalAlignment = Alignment.Top) {
        Text(
            text = data.name.default(),
            color = Color.Black,
            fontSize = 16.aSp,
            fontWeight = FontWeight.Bold
        )
        // The "待分享" badge appears for any shareFlag other than "1", including null.
        if (data.shareFlag != "1") {
          SpacerW(10.aDp)
          Text(
              text = "待分享",
              modifier = Modifier
                  .drawBehind {
                    //内圆角线颜色
                    val color = brown5B
                    //内圆角半径
                    val radius = 3f * density
                    //内圆角线宽度
                    val stroke = 1f * density
                    // The stroke is centred on the rectangle's edge, so the rectangle is inset by
                    // half the stroke to keep the outer edge inside the bounds. For example, at
                    // density 2 the stroke is 2 px, the rectangle starts at (1,1) and measures
                    // width−2 by height−2, so the line covers 0 to width exactly.
                    val halfStroke = stroke / 2
                    drawRoundRect(
                        color = color,
                        style = Stroke(width = stroke),
                        topLeft = Offset(halfStroke, halfStroke),
                        size = Size(size.width - stroke, size.height - stroke),
                        cornerRadius = CornerRadius(radius, radius)
                    )
                  }
                  .padding(horizontal = 9.aDp, vertical = 3.aDp),
              color = brown5B,
              fontSize = 12.aSp
          )
        }
        // The weighted spacer pushes the price to the right end of the name row.
        SpacerWeight()
        // The price is shown in red, with "暂无价格" passed to default_ as the fallback text.
        Text(
            text = data.totalprice.default_("暂无价格"),
            color = redE8,
            fontSize = 12.aSp,
            fontWeight = FontWeight.Black
        )
      }
      //面积 || 户型
      Row(verticalAlignment = Alignment.Top) {
        // Area and house type appear on one line separated by " | ", each with its own fallback
        // text passed to default_.
        Text(
            text = data.acreage.default_("不限面积"),
            color = gray60,
            fontSize = 12.aSp,
        )
        Text(
            text = " | ",
            color = gray60,
            fontSize = 12.aSp,
        )
        Text(
            text = data.houseType_Title.default_("不限户型"),
            color = gray60,
            fontSize = 12.aSp,
        )
      }
      //区域 || 小区
      Row(verticalAlignment = Alignment.Top) {
        // The area chip is at least 70 aDp and at most 190 aDp wide, and longer text is cut to one
        // line with an ellipsis.
        CenterText(
            text = data.area_Title.default_("不限区域"),
            modifier = Modifier
                .clip(RoundedCornerShape(2.aDp))
                .background(grayF0F3)
                .sizeIn(minWidth = 70.aDp, maxWidth = 190.aDp)
                .height(20.aDp)
                .padding(horizontal = 9.aDp),
            color = gray60,
            fontSize = 12.aSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        SpacerW(5.aDp)
        // Unlike the area chip, the community chip has only a minimum width and no maximum.
        CenterText(
            text = data.community_Title.default_("不限小区"),
            modifier = Modifier
                .clip(RoundedCornerShape(2.aDp))
                .background(grayF0F3)
                .sizeIn(minWidth = 70.aDp)
                .height(20.aDp)
                .padding(horizontal = 9.aDp),
            color = gray60,
            fontSize = 12.aSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
      }
      //带看信息
      Row(verticalAlignment = Alignment.Top) {
        Text(
            text = "带看：",
            color = Color.Black,
            fontSize = 12.aSp
        )
        // A null takeLookNum shows "--次", and any number, 0 included, shows as that number
        // followed by 次.
        Text(
            text = if (data.takeLookNum == null) "--次" else "${data.takeLookNum}次",
            color = blue42,
            fontSize = 12.aSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = "    跟进：",
            color = Color.Black,
            fontSize = 12.aSp
        )
        // The follow text falls back to "无" via default_ and is limited to one line.
        Text(
            text = data.follow.default_("无"),
            color = blue42,
            fontSize = 12.aSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
      }
      //分享列表 || 分享
      Row(verticalAlignment = Alignment.Top) {
        // The spacer right-aligns the action buttons.
        SpacerWeight()
        //根据分享状态判断显示不同按钮样式
        if (data.shareFlag == "1") {
          // The "分享列表" button appears only when shareFlag is exactly "1", and it opens the
          // HadSharedList route through toShowShareList.
          OutlinedButton(
              onClick = toShowShareList,
              border = BorderStroke(
              ButtonDefaults.OutlinedBorderSize, blue42
          )
          ) {
            Text(text = "分享列表", fontSize = 12.aSp, color = blue42)
          }
          SpacerW(15.aDp)
        }
        // The share button appears for every client whatever its shareFlag, and it leads to the
        // consultant chooser through toShare.
        Button(onClick = toShare) {
          Text(text = "分享", fontSize = 12.aSp, color = Color.White)
        }
      }
    }
  }
}
