/*
 * Compose screen that edits a ratio, an amount and a remark held in the view model's balanceData,
 * then submits them with setBalance. Each edit passes a copy of the current balanceData with one
 * field changed to updateBalanceData, and the fields show whatever balanceData holds on the next
 * recomposition. Submit reads node and process ids from the first paged item and the token from
 * the app-wide account. On success it sets waitToRefresh and pops back.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput
import kotlinx.coroutines.launch

/**
 * 设置前期款信息
 **/
@Composable
fun SetBalanceScreen(navController: NavController, viewModel: RemodelReportDetailViewModel, id: String) {
    val appVM = LocalIHouseERPAppViewModel.current
    // Collected with lifecycle awareness; the submit lambda uses the account value from the latest
    // composition.
    val account by appVM.account.collectAsStateWithLifecycle()
    val data = viewModel.pagingDataState.items.firstOrNull()
    val loadingState = viewModel.loadingState
    // Every change callback below copies this snapshot, so only the edited field changes and the
    // other fields keep their current values.
    val balanceData = viewModel.balanceData
    val coroutine = rememberCoroutineScope()
    // The scaffold draws the view model's loadingState, and the system back action pops this
    // screen.
    HTScaffold(loadingState = loadingState, onBack = { navController.popBackStack() }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTopBar(title = "前期款到位", actions = {
                TextButton(onClick = {
                    coroutine.launch {
                        // Returning early from the launched coroutine means a tap before any
                        // record is loaded neither sends a request nor navigates.
                        data ?: return@launch
                        // 流程ID优先取processId，否则取流程列表第一项
                        val res = viewModel.setBalance(
                            token = account?.userToken.default(),
                            mainId = id,
                            nodeId = data.nodeList?.getOrNull(4)?.id.default(),
                            processId = data.processId?:data.processList?.firstOrNull()?.value.orEmpty(),
                        )
                        // When the call fails, the screen stays open and keeps the entered values;
                        // no error is shown here.
                        if (res.isSuccess) {
                            // The flag is set before popBackStack, so it is already true when this
                            // screen is left.
                            viewModel.waitToRefresh = true
                            navController.popBackStack()
                        }
                    }
                }) {
                    Text("提交")
                }
            }, onBack = {
                navController.popBackStack()
            })
            PrefixInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.aDp)
                    .padding(horizontal = customPadingLeft),
                prefix = "前期款比例",
                prefixWidth = 110.aDp,
                hint = "请输入比例",
                unit = "%",
                value = balanceData.qqkdw_bl.default(),
                onValueChange = { me ->
                    me.toFloatOrNull()?.let {
                        // Only text that parses as a float is accepted, and only up to 100. For
                        // example, "99.5" is stored but "150" is dropped. The typed string, not
                        // the parsed float, is saved.
                        if (it <= 100F) {
                            viewModel.updateBalanceData(balanceData.copy(qqkdw_bl = me))
                        }
                    }
                }
            )
            // One-pixel-high divider, inset like the input fields.
            SpacerH(1.dp, Modifier.fillMaxWidth().padding(horizontal = customPadingLeft).background(grayF6))
            PrefixInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.aDp)
                    .padding(horizontal = customPadingLeft),
                prefix = "前期款金额",
                prefixWidth = 110.aDp,
                hint = "请输入金额",
                unit = "元",
                value = balanceData.qqkdw_amount.default(),
                onValueChange = { me ->
                    me.toFloatOrNull()?.let {
                        // Any text that parses as a float is stored, with no upper bound here.
                        viewModel.updateBalanceData(balanceData.copy(qqkdw_amount = me))
                    }
                }
            )
            SpacerH(10.aDp, modifier = Modifier.background(grayF6).fillMaxWidth())

            NoteInput("备注信息", balanceData.qqkdw_remark.default(), 120, {
                // Text shorter than 200 characters is stored as typed. Longer text is cut to its
                // first 200, so a 250-character paste keeps characters 0 to 199. Exactly 200 goes
                // through the else branch unchanged.
                if (it.length < 200) {
                    viewModel.updateBalanceData(balanceData.copy(qqkdw_remark = it))
                } else {
                    viewModel.updateBalanceData(balanceData.copy(qqkdw_remark = it.substring(0, 200)))
                }
            })
        }
    }
}
