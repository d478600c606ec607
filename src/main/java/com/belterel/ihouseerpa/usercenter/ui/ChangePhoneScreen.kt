/*
 * Renders a screen for binding a new phone number: the user enters a number, requests a
 * verification code, enters the code and confirms. All input and status live in
 * ChangePhoneViewModel and are observed here as state, so the screen only forwards edits and taps
 * back to it. The send-code button's label and enabled flag follow sendCodeState, and it shows the
 * countdown while in Success or Wait. On confirm, the new phone from the change result is pushed
 * into the shared app view model before the screen pops itself. Two bottom sheets reflect the send
 * and change request states.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.observeAsState
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.TextButtonNoRipple
import com.belterel.ihouseerpa.common.ui.TheInputField
import com.belterel.ihouseerpa.common.ui.MyScaffold
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.loginin.viewmodel.defaultCountDownTime
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.usercenter.viewmodel.ChangePhoneViewModel
import kotlinx.coroutines.launch

@Composable
fun ChangePhoneScreen(navController: NavController) {
    // The app-level view model comes from a composition local, so updatePhone below changes state
    // that outlives this screen. Its account supplies the token for the change request.
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()

    // hiltViewModel scopes this view model to the current back-stack entry, so typed input
    // survives recomposition and is dropped after popBackStack.
    val viewModel: ChangePhoneViewModel = hiltViewModel()

    // phone and code have no initial value and can be null until the view model emits;
    // TheInputField receives them as they are.
    val phone by viewModel.phone.observeAsState()
    val code by viewModel.code.observeAsState()
    // These initial values only cover the time before the first emission. The send button starts
    // disabled, the confirm button starts in state 0 (disabled), and the countdown starts at
    // defaultCountDownTime.
    val phoneValid by viewModel.valueValid.observeAsState(initial = false)
    val sendCodeState by viewModel.sendCodeLoading.observeAsState(initial = LoadingState.Init)
    val buttonValid by viewModel.buttonValid.observeAsState(initial = 0)
    val countdown by viewModel.countdown.observeAsState(initial = defaultCountDownTime)
    val changeState by viewModel.changeState.observeAsState(initial = LoadingState.Init)

    // sendCode and change run in coroutines from this scope, which is tied to the composition and
    // cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()

    val focusManager = LocalFocusManager.current


    MyScaffold(
        modifier = Modifier
            .background(Color.White)
            .systemBarsPadding(),
        topBar = {
            MyTopBar(
                title = "",
                elevation = 4.dp,
                onBack = {
                    navController.popBackStack()
                }
            )
        }
    ) {
        // The column scrolls so the fixed 38 + 20 + 80 dp of spacing above the inputs cannot push
        // the fields off short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 25.aDp)
        ) {
            Spacer(modifier = Modifier.height(38.dp))
            Text(
                text = "绑定新手机号",
                fontSize = 21.aSp,
                color = Color.Black,
                fontWeight = FontWeight.Black
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "请输入您的新手机号码，点击获取验证码完成验证",
                fontSize = 12.aSp,
                color = gray66,
            )
            Spacer(modifier = Modifier.height(80.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the phone field all the row width that the send-code button
                // leaves.
                TheInputField(
                    modifier = Modifier.weight(1f),
                    value = phone,
                    onValueChange = {
                        viewModel.setPhone(it)
                    },
                    placeholder = {
                        Text(text = "请输入手机号")
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    maxLines = 1
                )
                // The button is enabled only while the number is valid and sendCodeState is Init.
                // Once a send starts, it stays disabled through loading, countdown and failure
                // until the view model returns the state to Init. Focus is cleared first so the
                // keyboard closes before the request.
                TextButtonNoRipple(
                    onClick = {
                        focusManager.clearFocus()
                        coroutineScope.launch {
                            // The phone value observed by this composition is passed, and sendCode
                            // runs inside the launched coroutine.
                            viewModel.sendCode(phone)
                        }
                    },
                    enabled = phoneValid && sendCodeState == LoadingState.Init
                ) {
                    // Label mapping: Init shows the request prompt, Loading shows a sending
                    // message, Success and Wait both show the countdown, and Fail shows a failure
                    // message.
                    when (sendCodeState) {
                        is LoadingState.Init -> {
                            Text(
                                text = "获取验证码",
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Black
                            )
                        }

                        is LoadingState.Loading -> {
                            Text(
                                text = "发送中...",
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Black
                            )
                        }

                        is LoadingState.Success,
                        LoadingState.Wait -> {
                            // The seconds come straight from the view model's countdown. For
                            // example, a value of 42 renders as "42s".
                            Text(
                                text = "${countdown}s",
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Black
                            )
                        }

                        is LoadingState.Fail -> {
                            Text(
                                text = "获取失败",
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Black
                            )
                        }

                        else -> {}
                    }
                }
            }

            DividerH()

            // This field only forwards text to setCode. Whether the confirm button becomes enabled
            // is decided in the view model through buttonValid.
            TheInputField(
                modifier = Modifier.fillMaxWidth(),
                value = code,
                onValueChange = {
                    viewModel.setCode(it)
                },
                placeholder = {
                    Text(text = "请输入验证码")
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                maxLines = 1
            )

            DividerH()

            Spacer(modifier = Modifier.height(44.aDp))

            // 0/1: confirm button, enabled only at 1; 2: request in progress
            when (buttonValid) {
                0, 1 -> {
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            coroutineScope.launch {
                                // A null account falls back to an empty token string instead of
                                // skipping the call.
                                val result = viewModel.change(account?.userToken ?: "")
                                // getOrThrow cannot throw here because success was checked first.
                                // The new phone is written to the app view model before popping,
                                // so the previous screen sees it. On failure the screen stays
                                // where it is, and only changeState's sheet reacts.
                                if (result.isSuccess) {
                                    appViewModel.updatePhone(result.getOrThrow())
                                    navController.popBackStack()
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.aDp),
                        enabled = buttonValid == 1
                    ) {
                        Text(
                            text = "确认",
                            fontWeight = FontWeight.Black
                        )
                    }
                }

                // The spinner box has the same 45 aDp height as the button, so swapping between
                // them does not shift the layout.
                2 -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.aDp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            strokeWidth = 3.dp
                        )
                    }

                }
            }
        }
    }

    // Each sheet follows its own request state, one for sending the code and one for the change
    // request.
    LoadingBottomSheet(loadingState = sendCodeState)

    LoadingBottomSheet(loadingState = changeState)

}
