/*
 * Shows the detail of one bind-check record, chosen by id. On entry it asks the view model to load
 * the record using the current account's token. It then cross-fades between whatever UI states
 * `viewModel.data` holds, and `viewModel.loadingState` drives a separate loading bottom sheet.
 * `CheckCard` and `CheckRejectCard` are the building blocks that render a `BindCheck`'s
 * application details and review entries, putting placeholder text in place of missing values.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BindCheckDetailScreen(navController: NavController, id: String) {
    // The account comes from the app-wide view model through a composition local. Collecting it
    // with the lifecycle keeps the token current while the screen is visible.
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    val account by iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    // 获取viewModel
    val viewModel: BindCheckDetailViewModel = hiltViewModel()
    // This is read again on every recomposition. The effect below and the Crossfade both work from
    // this snapshot of the state.
    val data_ = viewModel.data
    // 当前的snackBar状态
    val snackBarState = rememberMyMessageBarState()
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so it runs once each time the screen enters composition. The Loading check
    // uses the state captured at that moment and skips a second request while one is in flight.
    LaunchedEffect(key1 = Unit) {
        if (data_ is CommonUIState.Loading) return@LaunchedEffect
        delay(300L)
        // When there is no account or no token, the token falls back to "" instead of null, so the
        // request is still made.
        viewModel.getData(account?.userToken ?: "", id)
    }
    // Errors are shown in a message bar at the bottom, wrapped to at most three lines.
    MyContentWithMessageBar(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        snackBarState,
        MessageBarPosition.BOTTOM,
        errorMaxLines = 3
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            MyTopBar(
                title = "认证详情",
                showBack = true,
                onBack = { navController.popBackStack() }
            )
            // Fades over 400 ms whenever the state object changes; progress of the actions is shown
            // through the bottom sheet.
            Crossfade(targetState = data_, animationSpec = tween(400)) {
                // `rememberUpdatedState` hands the content a State that always reflects the latest
                // account. Code running later therefore reads the current token rather than the
                // one from first composition.
                BindCheckDetailContent(it, viewModel, id, rememberUpdatedState(account), scope, navController)
            }
        }

    }
    // This is composed outside the message-bar wrapper, and its visibility depends only on
    // `viewModel.loadingState`, not on `data_`.
    LoadingBottomSheet(viewModel.loadingState)
}

/**
 * Renders a white rounded card with the applicant's submission time, ID number and bound
 * organisation. Any null field shows "--" through `default`.
 */
@Composable
fun CheckCard(data: BindCheck) {
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(10.aDp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.aDp))
            .padding(customPadingLeft)
    ) {
        Row {
            Text(
                text = "申请绑定信息",
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            // The submission time sits at the right edge because the weighted spacer before it
            // takes up the remaining width.
            Text(text = data.authTime.default("--"), color = grayAA, fontSize = 12.aSp)
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "身份证号",
                color = grayAA,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp)
            )
            Text(text = data.idNumber.default("--"), color = grayAA, fontSize = 14.aSp)
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "绑定公司",
                color = grayAA,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp)
            )
            Text(
                text = data.sysOrgCode_Title.default("--"),
                color = grayAA,
                fontSize = 14.aSp,
            )
        }
    }
}

/**
 * Renders the review result on a blue card, reading `checkDataVos` by position: entry 0 is the
 * review result, entry 1 is shown in the header, and entry 2 is the opinion. `getOrNull` keeps
 * short or null lists from throwing. For example, a list with only two entries shows both values,
 * and the opinion falls back to "无".
 */
@Composable
fun CheckRejectCard(data: BindCheck) {
    Column(
        modifier = Modifier
            .background(blue42, RoundedCornerShape(10.aDp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.aDp))
            .padding(customPadingLeft)
    ) {
        Row {
            Text(
                text = "审核信息",
                color = Color.White,
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            Text(
                text = data.checkDataVos?.getOrNull(1)?.value.default("--"),
                color = Color.White,
                fontSize = 12.aSp
            )
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "审核",
                color = Color.White,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp)
            )
            Text(
                text = data.checkDataVos?.getOrNull(0)?.value.default("--"),
                color = Color.White,
                fontSize = 14.aSp
            )
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "意见",
                color = Color.White,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp))
            Text(
                text = data.checkDataVos?.getOrNull(2)?.value.default("无"),
                color = Color.White,
                fontSize = 14.aSp
            )
        }
    }
}
