/*
 * Shows a form for entering deposit details on a remodel report: address, deposit amount,
 * estimated remodel cost and a note. Every edit calls viewModel.updateDepositData with a copy of
 * depositData that has one field changed, so the view model holds the form state and the screen
 * redraws from it. Tapping the save action launches a coroutine. It builds node and process ids
 * from the first paged report item, then calls setDeposit with the account token and the given id.
 * On success it sets waitToRefresh and pops back. Save does nothing until that first item is
 * loaded.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput
import kotlinx.coroutines.launch

/**
 * The id parameter is sent to setDeposit as mainId. The viewModel supplies both the loaded report
 * item used for the ids and the deposit form state.
 */
@Composable
fun SetDepositScreen(
    navController: NavController,
    viewModel: RemodelReportDetailViewModel,
    id: String
) {
    // The account can be null, and so can its token. In that case default() supplies the token
    // value passed to setDeposit.
    val _account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    // Only the first paged item is used. If it is null, the save action returns early.
    val data = viewModel.pagingDataState.items.firstOrNull()
    val loadingState = viewModel.loadingState
    // This is the snapshot read at composition time. The input callbacks copy this snapshot, so
    // each edit builds on the state from the last recomposition.
    val depositData = viewModel.depositData

    // The scope belongs to this composition. A save still running when the screen leaves
    // composition is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // Both the scaffold's back action and the top bar's back action pop the back stack without
    // saving.
    HTScaffold(
        loadingState = loadingState,
        onBack = { navController.popBackStack() }
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .imePadding()
                .navigationBarsPadding()
                .fillMaxSize()
                .background(Color.White)
        ) {
            MyTopBar(
                title = "缴纳定金",
                actions = {
                    TextButton(
                        onClick = {
                            coroutineScope.launch {
                                // With no loaded item the tap is ignored, with no message to the
                                // user.
                                if (data == null) return@launch
                                val userToken = _account?.userToken.default()
                                // The node id is taken from the third entry (index 2) of nodeList.
                                // If the list is null or has fewer than three entries, default()
                                // supplies the value.
                                val nodeId = data.nodeList?.getOrNull(2)?.id.default()
                                // The process id falls back in order: the item's own processId,
                                // then the value of the first processList entry, then an empty
                                // string.
                                val processId = data.processId ?: data.processList?.firstOrNull()?.value ?: ""
                                val result = viewModel.setDeposit(
                                    token = userToken,
                                    mainId = id,
                                    nodeId = nodeId,
                                    processId = processId
                                )
                                // On failure nothing else happens and the form stays on screen
                                // with its entered data.
                                if (result.isSuccess) {
                                    // The flag is set on the view model before popping, so it is
                                    // already in place when control returns to the previous
                                    // destination.
                                    viewModel.waitToRefresh = true
                                    navController.popBackStack()
                                }
                            }
                        }
                    ) {
                        // The save label is the only content of the top bar action.
                        Text(text = "保存", color = Color(0xFF4F409E))
                    }
                }) { navController.popBackStack() }

            LazyColumn {
                item {
                    Column {
                        // The value 1f becomes a 1 dp divider height through Dp(size) in the
                        // spacers below.
                        val size = 1f
                        PrefixInputField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.aDp)
                                .padding(horizontal = customPadingLeft),
                            prefix = "装修地址",
                            prefixWidth = 110.aDp,
                            hint = "请输入装修地址",
                            unit = null,
                            value = depositData.jndj_address.default(),
                            onValueChange = { viewModel.updateDepositData(depositData.copy(jndj_address = it)) }
                        )
                        // A thin grey divider, inset by the same horizontal padding as the fields.
                        SpacerH(
                            Dp(size),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = customPadingLeft)
                                .background(grayF6)
                        )
                        // Only empty input or input that parses as a Float is stored, so an edit
                        // that breaks the number is dropped. For example, typing "12a" after "12"
                        // leaves "12" in place.
                        PrefixInputField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.aDp)
                                .padding(horizontal = customPadingLeft),
                            prefix = "定金金额",
                            prefixWidth = 110.aDp,
                            hint = "请输入定金金额",
                            unit = "元",
                            value = depositData.jndj_amount.default(),
                            onValueChange = {
                                if (it.isEmpty() || it.toFloatOrNull() != null) viewModel.updateDepositData(depositData.copy(jndj_amount = it))
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                        )
                        // Same 1 dp divider between the amount field and the cost field.
                        SpacerH(
                            Dp(size),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = customPadingLeft)
                                .background(grayF6)
                        )
                        // This field follows the same rule as the deposit amount: only empty text or
                        // text that parses as a number is stored.
                        PrefixInputField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.aDp)
                                .padding(horizontal = customPadingLeft),
                            prefix = "预估装修费用",
                            prefixWidth = 110.aDp,
                            hint = "请输入预估装修费用",
                            unit = "元",
                            value = depositData.jndj_money.default(),
                            onValueChange = {
                                if (it.isEmpty() || it.toFloatOrNull() != null) viewModel.updateDepositData(depositData.copy(jndj_money = it))
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                        )
                        // A wider 10 dp grey band, full width with no inset, separates the numeric
                        // fields from the note.
                        SpacerH(
                            10.aDp,
                            modifier = Modifier
                                .background(grayF6)
                                .fillMaxWidth()
                        )
                        // Notes shorter than 200 characters are stored as typed. Longer text is
                        // cut to its first 200 characters. For example, pasting 250 characters
                        // keeps only the first 200. Text of exactly 200 characters goes through
                        // the substring branch and is stored unchanged.
                        NoteInput(
                            "备注信息",
                            note = depositData.jndj_remark.default(),
                            120,
                            noteChange = {
                                if (it.length < 200) {
                                    viewModel.updateDepositData(depositData.copy(jndj_remark = it))
                                } else {
                                    viewModel.updateDepositData(depositData.copy(jndj_remark = it.substring(0, 200)))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
