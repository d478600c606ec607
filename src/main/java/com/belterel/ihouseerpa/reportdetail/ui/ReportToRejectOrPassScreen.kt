/*
 * Screen where a reviewer writes a remark and then approves or rejects a report, depending on
 * isPass. The remark lives in saveable state, is capped at 50 characters and has a live counter
 * beside the field. Back and Cancel both clear focus and pop the back stack without a result. The
 * confirm button calls the view model's toRejectReport in a coroutine, and only on success goes
 * back with isToRefresh set to true. A loading sheet driven by the view model's loadingState is
 * drawn over the layout.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

import kotlinx.coroutines.launch

/**
 * 报备审核通过或驳回
 */
@Composable
fun ReportOrPassToRejectScreen(
    controller: NavController?, //路由控制器
    id: String,
    isPass:Boolean,
) {
    //全局ViewModel
    val appViewModel = LocalIHouseERPAppViewModel.current
    // 全局状态,是否登录
    val userState = appViewModel.account.collectAsStateWithLifecycle()



    // Hilt supplies the view model scoped to this navigation entry, and its loadingState is handed
    // to LoadingBottomSheet at the end of the screen.
    val mViewModel = hiltViewModel<ReportToEndViewModel>()
    val loadingState = mViewModel.loadingState


    // The focus manager dismisses the keyboard on every exit path and before submitting, and
    // clearFocus(true) forces the focus to drop.
    val inputService = LocalFocusManager.current

    //协程
    val coroutineScope = rememberCoroutineScope()

    // This holds the remark text and is saved with rememberSaveable, so a rotation or recreation
    // keeps what was typed.
    var context = rememberSaveable { mutableStateOf("") }

    // isPass picks every label on the screen (title, placeholder and confirm text) and also the
    // status code sent on submit.
    val title = if (isPass) "通过备注" else"驳回备注"



    ///全局UI
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
    ) {


        MyTopBar(
            title =title,
            onBack = {
                inputService.clearFocus(true)
                controller?.popBackStack()
            },
        )

        // The Box stacks the counter Row over the text field's bottom-right corner. The field's
        // onValueChange cuts any input to its first 50 characters, so pasting 60 characters keeps
        // 50, while a 50-character value passes through unchanged.
        Box(modifier = Modifier
            .background(Color.White)
            .padding(horizontal = customPadingLeft)
        ) {

            val textStyle = TextStyle(fontSize = 14.aSp)

            // 距离底部的间距 TextField 加约束
            TextField(
                value = context.value,
                onValueChange = {
                    context.value = if (it.length >= 50) it.substring(0, 50) else it
                },


                modifier = Modifier
                    .padding(top = 30.aDp, bottom = 20.aDp)
                    .size(345.aDp, 100.aDp)
                    .align(Alignment.TopStart),
                textStyle = textStyle,
                placeholder = { Text(
                    text =if (isPass) "请输入审核通过备注..." else "请输入驳回备注...",

                    color = grayAA,
                    fontSize = 14.aSp
                )},
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = grayF6,
                    cursorColor = blue42,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                ),
            )
            // The counter is pinned to the Box's bottom end, and its 24 bottom padding against the
            // field's 20 places it just inside the field's lower edge.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 7.aDp, bottom = 24.aDp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This shows the remark's current length, which the truncation above keeps at 50
                // or less, so the display reads from 0/50 to 50/50.
                Text(
                    text = "${context.value.length}",
                    color = Color.Black,
                    fontSize = 14.aSp
                )
                Text(
                    text = "/50",
                    color = grayAA,
                    fontSize = 14.aSp
                )
            }

        }

        SpacerH(50.aDp)
        // The two buttons share the row's width equally through weight(1f), with a 20 spacer
        // between them.
        Row(
            modifier = Modifier.padding(horizontal = customPadingLeft, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel does the same as the top bar's back action, so no refresh flag reaches the
            // previous screen.
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(45.aDp),
                onClick = {
                    inputService.clearFocus(true)
                    controller?.popBackStack()
                },

                colors = ButtonDefaults.buttonColors(
                    backgroundColor = blueE6,
                    contentColor = blue42
                )
            ) {
                Text(
                    text = "取消"
                )
            }
            SpacerW(20.aDp)
            // The launched coroutine uses rememberCoroutineScope, so it is cancelled if this
            // screen leaves composition before the request finishes.
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(45.aDp),
                onClick = {
                    inputService.clearFocus(true)
                    coroutineScope.launch {
                        // The status is "1" for approve and "2" for reject, and the token passes
                        // through default() when there is no account or no token. An empty remark
                        // is not blocked here and is sent as it is.
                        val result = mViewModel.toRejectReport(
                            token = userState.value?.userToken.default(),
                            id = id,
                            message = context.value,
                            status = if (isPass) "1" else "2",
                        )
                        // On failure nothing happens here, so the screen and the typed remark stay
                        // in place for another try.
                        if (result.isSuccess) {
                            // Going back carries isToRefresh = true so the previous screen can
                            // tell that a review was submitted.
                            controller?.goBackWithParams {
                                it.putBoolean("isToRefresh",true)
                            }
                        }

                    }

                },

            ) {
                Text(
                    text = if (isPass) "审核通过" else "确定驳回"
                )
            }

        }
    }
    // It is placed after the Column so the loading sheet draws on top of the whole screen while
    // the request is running.
    LoadingBottomSheet(loadingState)


}
