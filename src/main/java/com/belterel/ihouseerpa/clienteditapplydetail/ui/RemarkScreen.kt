/*
 * Shows a screen for typing a pass or reject remark on a client edit request and submitting it.
 * The remark text lives in RemarkViewModel: the text field sends each edit through updateDes, and
 * the composable reads des back for both the field and the character counter. Tapping the confirm
 * action clears focus, takes the token and user id from the shared app account, and calls
 * checkClientEditApply. Its completion lambda returns to the previous destination with isToRefresh
 * set to true. A loading sheet driven by the view model's loadingState is composed after the page
 * column.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * 客户编辑申请页-备注页
 */
@Composable
fun RemarkScreen(navController: NavController, id : String, isPass : Boolean) {
    // Collected with lifecycle awareness and may be null. The confirm handler reads userToken and
    // userId through safe calls and passes each through default() before sending.
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val remarkViewModel = hiltViewModel<RemarkViewModel>()
    val des = remarkViewModel.des
    val loadingState = remarkViewModel.loadingState
    val focusManager = LocalFocusManager.current

    // isPass picks both this title and the status sent on confirm: true gives "2" (pass), false
    // gives "3" (reject).
    val title = if (isPass) "通过备注" else "驳回备注"
    Column(modifier = Modifier
        .background(Color.White)
        .fillMaxSize()
        .statusBarsPadding()
    ) {
        // The back action pops the stack with no params, while confirm returns with the
        // isToRefresh flag.
        MyTopBar(
            title = title,
            actions = {
                TextButton(
                    onClick = {
                        focusManager.clearFocus(true)
                        val tokenStr = account?.userToken.default()
                        val isCheckedPass = if (isPass) "2" else "3" // 传2表示通过，传3表示驳回
                        val approveId = account?.userId.default()

                        remarkViewModel.checkClientEditApply(tokenStr, id, isCheckedPass, des, approveId) {
                            // Runs only when checkClientEditApply invokes its completion lambda,
                            // so the screen stays open until that callback fires.
                            navController.goBackWithParams { it.putBoolean("isToRefresh", true) }
                        }
                    }
                ) {
                    // The confirm button sends whatever des holds when tapped, including an empty
                    // remark.
                    Text(text = "确定", color = blue42, fontSize = 16.aSp)
                }
            },
            onBack = {
                navController.popBackStack()
            }
        )
        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = customPadingLeft)
            ,
        ) {
            TextField(
                value = des,
                onValueChange = {
                    var contentDes = it
                    if (contentDes.length >= 50) {
                        // Input of 50 or more characters is cut to its first 50 before reaching
                        // the view model. For example, pasting 60 characters keeps indices 0 to
                        // 49, and exactly 50 characters stay unchanged.
                        contentDes = contentDes.substring(0, 50)
                    }
                    remarkViewModel.updateDes(contentDes)
                },
                modifier = Modifier
                    .padding(
                        top = 20.aDp,
                        bottom = 20.aDp
                    )
                    .background(grayF6)
                    .size(345.aDp, 160.aDp)
                    .padding(bottom = 10.aDp)
                    .align(Alignment.TopStart)
                ,
                textStyle = TextStyle(fontSize = 14.aSp),
                placeholder = {
                    Text(
                        text = "请填写理由",
                        fontSize = 14.aSp
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = grayF6, // 输入框的背景色
                    cursorColor = blue42, // 光标颜色
                    disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 7.aDp, bottom = 25.aDp)
            ) {
                // Shows the length of the same des the field displays, next to the 50-character
                // cap applied in onValueChange.
                Text(text = "${des.length}", color = Color.Black, fontSize = 14.aSp)
                Text(text = "/50", color = grayAA, fontSize = 14.aSp)
            }
        }
    }

    // Declared after the Column, so it is composed after the page content and reflects the view
    // model's loading state during the request.
    LoadingBottomSheet(loadingState = loadingState)
}
