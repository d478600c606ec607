/*
 * Compose screen for entering a designer follow-up person, a renovation address and a remark, and
 * then submitting them. Every field reads from `viewModel.designerData` and writes each edit back
 * through a matching `viewModel` update method. The screen itself keeps no copy of the form.
 * Tapping submit launches a coroutine that builds ids from the first paged item and calls
 * `setDesigner`. On success it sets `waitToRefresh` and pops back.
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.PingFangSCMedium
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.primaryBlueColor
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput
import kotlinx.coroutines.launch

@Composable
fun SetDesignerScreen(
    navController: NavController,
    viewModel: RemodelReportDetailViewModel,
    id: String
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // Collected with lifecycle awareness, so the user token is read from the current account value
    // at the moment submit is tapped.
    val state = appViewModel.account.collectAsStateWithLifecycle()
    // Only the first paged item is used. If the list is empty, `data` is null and the submit
    // button does nothing.
    val data = viewModel.pagingDataState.items.firstOrNull()
    val loadingState = viewModel.loadingState

    val designerData = viewModel.designerData

    val scope = rememberCoroutineScope()

    // `HTScaffold` shows progress from the view model's `loadingState`, and its back action pops
    // the screen just like the top bar's back.
    HTScaffold(
        loadingState = loadingState,
        onBack = { navController.popBackStack() }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
        ) {
            MyTopBar(title = "设计师跟单",
                showBack = false,
                actions = {
                    TextButton(onClick = {
                        scope.launch {
                            //提交请求
                            data?.let {
                                // Falls back step by step. It uses `processId` first, then the
                                // first `processList` value, then an empty string. For example, if
                                // `processId` is null and the first list value is "P1", "P1" is
                                // sent.
                                val processId = data.processId ?: data.processList?.firstOrNull()?.value ?: ""
                                val userToken = state.value?.userToken.default()
                                // Shadows the function parameter with the same value, so this line
                                // does not change what is sent.
                                val id = id
                                // Takes the second node (index 1). With fewer than two nodes
                                // `getOrNull` yields null, and `default()` then supplies the
                                // value.
                                val needNodeId = data.nodeList?.getOrNull(1)?.id.default()

                                // If the result is not a success, nothing else happens. The screen
                                // stays open with the entered values intact.
                                val result = viewModel.setDesigner(userToken, id, needNodeId, processId)
                                if(result.isSuccess){
                                    // Set before `popBackStack`, so the flag is already true when
                                    // the previous destination becomes visible again.
                                    viewModel.waitToRefresh = true
                                    navController.popBackStack()
                                }

                            }
                        }
                    }) {
                        Text(text = "提交",
                            fontFamily = PingFangSCMedium,
                            fontWeight = FontWeight.W500,
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center,
                            color = primaryBlueColor)
                    }


                },
                onBack = { navController.popBackStack() })

            //姓名
            PrefixInputField(
                prefix = "设计师跟单人",
                prefixWidth = 110.aDp,
                hint = "请输入设计师跟单人",
                value = designerData.sjsgd_user_name.default(),
                onValueChange = {
                    viewModel.updateDesignerDataName(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.aDp)
                    .padding(horizontal = customPadingLeft)
            )

            SpacerH(height = 1.dp, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .background(grayF6))

            // Uses the same 110.aDp prefix width and 54.aDp height as the name field, so the two
            // labels line up.
            PrefixInputField(
                prefix = "装修地址",
                prefixWidth = 110.aDp,
                hint = "请输入装修地址",
                value = designerData.sjsgd_address.default(),
                onValueChange = {
                    viewModel.updateDesignerDataAddress(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.aDp)
                    .padding(horizontal = customPadingLeft)
            )


            // A 10.aDp gray band separates the two single-line fields from the remark box.
            SpacerH(10.aDp,modifier = Modifier
                .background(grayF6)
                .fillMaxWidth())

            //备注
            NoteInput(
                title = "备注信息",
                note = designerData.sjsgd_user_remark.default(),
                height = 120,
                noteChange = {
                    if(it.length < 200){
                        // Text shorter than 200 characters is stored unchanged.
                        viewModel.updateDesignerDataRemark(it)
                    }else{
                        // Input of 200 characters or more is cut to its first 200. For example,
                        // pasting 250 characters stores characters 0 to 199, and text of exactly
                        // 200 characters stays the same.
                        viewModel.updateDesignerDataRemark(it.substring(0,200))
                    }

                }
            )

        }
    }
}
