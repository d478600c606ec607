/*
 * Shows a form where the user types a reason of up to 200 characters for ending follow-up on the
 * record given by id, then submits it. The typed text is held in saveable state that feeds the
 * field, the character counter and the request. On confirm, the account's user token and the text
 * go to ReportToEndViewModel.toEndReportDetail inside a coroutine. Only a successful result leaves
 * through goBackWithParams with an isToRefresh flag. Cancel and the top bar lambda simply pop the
 * back stack.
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportToEndViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import kotlinx.coroutines.launch

@Composable
fun ReportToEndScreen(controller: NavController?, id: String) {
    val viewModel = LocalIHouseERPAppViewModel.current
    // userModel can be null until the account flow emits, and the token is read from it only when
    // confirm is pressed, not when the screen opens.
    val userModel by viewModel.account.collectAsStateWithLifecycle()
    val model = hiltViewModel<ReportToEndViewModel>()
    val loadingState = model.loadingState
    val focusManager = LocalFocusManager.current
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so a
    // submit still in flight then does not run its navigation step.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed reason across configuration changes.
    val text = rememberSaveable { mutableStateOf("") }


    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyTopBar(
            title = "终止跟进"
        ) {
            // Focus is force-cleared before popping so the keyboard is dismissed even while the
            // field holds focus; the cancel button repeats the same two calls.
            focusManager.clearFocus(force = true)
            controller?.popBackStack()
        }

        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = customPadingLeft),
            contentAlignment = Alignment.TopStart,
        ) {
            TextField(
                value = text.value,
                onValueChange = { value: String ->
                    // Input is capped at 200 characters
                    text.value = if (value.length >= 200) {
                        // Pasting 250 characters keeps the first 200, and exactly 200 characters
                        // pass through unchanged, so the stored text never exceeds 200.
                        value.substring(0, 200)
                    } else value
                },
                placeholder = {
                    Text(text = "请输入终止跟进的原因~", fontSize = 14.aSp, color = grayAA)
                },
                textStyle = TextStyle(
                    fontSize = 14.aSp
                ),
                modifier = Modifier
                    .padding(top = 50.aDp, bottom = 20.aDp)
                    .size(345.aDp, 100.aDp)
                    .align(Alignment.TopStart),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = grayF6,
                    cursorColor = blue42,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(ContentAlpha.disabled),
                )
            )

            // The Box wraps the 345 by 100 field plus its 50 top and 20 bottom padding, so this
            // row, aligned BottomEnd with 24 bottom and 7 end padding, sits 4 dp above the field's
            // lower edge and 7 dp in from its right edge, inside the grey area.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = 7.aDp,
                        bottom = 24.aDp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the current length, so 37 typed characters read as 37/200.
                Text(
                    text = text.value.length.toString(),
                    fontSize = 14.aSp,
                    color = Color.Black,
                )
                Text(
                    text = "/200",
                    fontSize = 14.aSp,
                    color = grayAA,
                )

            }

        }

        Row(
            modifier = Modifier
                .padding(horizontal = customPadingLeft),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(45.aDp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = blueE6,
                    contentColor = blue42,
                ),
                onClick = {
                    focusManager.clearFocus(force = true)
                    controller?.popBackStack()
                }
            ) {
                Text("取消", fontSize = 14.aSp)
            }
            // Both buttons take weight 1f, so after this 20 dp spacer they split the remaining row
            // width evenly.
            SpacerW(20.aDp)
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(45.aDp),
                onClick = {
                    focusManager.clearFocus(force = true)
                    scope.launch {
                        // The nullable userToken goes through default() before it is passed as the
                        // token.
                        val userToken = userModel?.userToken.default()
                        val apiResult = model.toEndReportDetail(
                            token = userToken,
                            id = id,
                            text = text.value,
                        )
                        // When isSuccess is false nothing happens here, so the user stays on the
                        // screen with the text kept and can press confirm again.
                        if (apiResult.isSuccess) {
                            // Puts isToRefresh = true into the params handed back through
                            // goBackWithParams.
                            controller?.goBackWithParams {
                                it.putBoolean("isToRefresh", true)
                            }
                        }
                    }
                }
            ) {
                Text("确定", fontSize = 14.aSp)
            }

        }
    }
    // LoadingBottomSheet is placed after the Column rather than inside it and is driven by the
    // view model's loadingState.
    LoadingBottomSheet(loadingState)
}
