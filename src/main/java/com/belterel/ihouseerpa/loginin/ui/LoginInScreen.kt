/*
 * Builds the phone-and-SMS-code form for either login or sign-up, with LoginInViewModel holding
 * the form state. Each input, the agreement box and the send-code button pass input to view model
 * setters or calls. The screen reads the results back through observeAsState, so phone validity,
 * the countdown and the three-way button state are all worked out in the view model. The attention
 * message is the only form state kept by the screen itself. A submit checks the agreement box
 * first and only then hands off to SubmitAction. The send-code and login LoadingState values also
 * feed two LoadingBottomSheet calls placed after the scaffold.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.observeAsState
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyScaffold
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.TextButtonNoRipple
import com.belterel.ihouseerpa.common.ui.TheInputField
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel
import com.belterel.ihouseerpa.loginin.viewmodel.defaultCountDownTime
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray66
import kotlinx.coroutines.launch

/**
 * Login or sign-up form: phone, SMS code, agreement checkbox and submit button. isLogin switches
 * the titles, the button label and the login flag passed to the view model. done runs only after a
 * successful login or sign-up.
 */
@Composable
fun LoginInOrSignUpScreen(
    navController: NavHostController,
    showBack: Boolean,
    isLogin: Boolean,
    done: () -> Unit
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, which is the back
    // stack entry inside a NavHost. The phone, code and countdown therefore outlive recomposition
    // and configuration changes while this entry stays on the stack.
    val viewModel = hiltViewModel<LoginInViewModel>()
    val phone = viewModel.phone.observeAsState()
    val validPhone = viewModel.valueValid.observeAsState(false)
    val code = viewModel.code.observeAsState()
    // The arguments passed to observeAsState serve as starting values. Here the countdown begins
    // at defaultCountDownTime, the button at 0 and both loading states at Init.
    val countDown = viewModel.countdown.observeAsState(defaultCountDownTime)
    val sendCodeState = viewModel.sendCodeLoading.observeAsState(LoadingState.Init)
    // rememberSaveable keeps the message across configuration changes and saved-state restore. It
    // starts empty, is written by the unchecked-agreement branch below, and is also handed to
    // SubmitAction.
    val attentionMessage = rememberSaveable {
        mutableStateOf("")
    }
    val isAgree = viewModel.isAgree.observeAsState(false)
    // 0: not clickable, 1: clickable, 2: loading
    val validButton = viewModel.buttonValid.observeAsState(0)
    // Login progress is tracked apart from buttonValid. In this screen it is read only by the
    // second LoadingBottomSheet at the end.
    val loginState = viewModel.loginState.observeAsState(LoadingState.Init)
    // Coroutines launched from this scope are cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    MyScaffold(modifier = Modifier
        .background(Color.White)
        .systemBarsPadding(),
        topBar = {
            MyTopBar(
                title = "",
                showBack = true,
                actions = {
                    if (isLogin) {
                        // This sits inside the isLogin branch, so RegisterLink is always given
                        // true here.
                        RegisterLink(isLogin, navController)
                        Spacer(modifier = Modifier.width(14.dp))
                        Image(
                            painter = painterResource(id = R.mipmap.ic_list_fangxiaoxi_vertical),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                },
                onBack = {
                    navController.popBackStack()
                }
            )
        }
    ) {
        // verticalScroll lets the form scroll when its content is taller than the space left by
        // the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 25.aDp)
        ) {
            Spacer(modifier = Modifier.height(38.dp))
            Text(
                text = if (isLogin) "手机号快捷登录" else "注册",
                color = Color.Black,
                fontSize = 21.aSp,
                fontWeight = FontWeight.Black,
            )
            Image(
                painter = painterResource(id = R.mipmap.bg_indicator),
                contentDescription = null,
                modifier = Modifier.size(43.aDp, 8.aDp)
            )
            Spacer(modifier = Modifier.height(66.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the phone field whatever width remains after the send-code
                // button is measured.
                TheInputField(
                    modifier = Modifier
                        .weight(1f),
                    value = phone.value,
                    onValueChange = {
                        viewModel.setPhone(it)
                    },
                    placeholder = {
                        Text(text = "请输入手机号")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    maxLines = 1
                )
                // Sending is enabled only for a valid phone while the send state is Init. It stays
                // disabled while sending and during the countdown, so a second request cannot
                // start until the view model resets the state.
                TextButtonNoRipple(
                    onClick = {
                        focusManager.moveFocus(FocusDirection.Down)
                        scope.launch {
                            // sendCode runs in a child coroutine of the outer launch. Focus has
                            // already moved down, which lands on the code field below. A null
                            // phone would be passed as an empty string, but the enabled check
                            // means validPhone was true at click time.
                            launch {
                                viewModel.sendCode(phone.value ?: "")

                            }
                        }
                    },
                    enabled = validPhone.value && sendCodeState.value == LoadingState.Init
                ) {
                    // The State holders are passed, not their values, so countdown ticks are read
                    // inside the button content.
                    SendCodeButtonText(sendCodeState, countDown)
                }
            }
            DividerH()
            TheInputField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = code.value,
                onValueChange = {
                    viewModel.setCode(it)
                },
                placeholder = {
                    Text(text = "请输入验证码")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                maxLines = 1
            )
            DividerH()
            Spacer(modifier = Modifier.height(44.aDp))
            // The fixed height keeps the line's space reserved while the message is empty. The
            // checkbox row and the button therefore do not shift when a message appears.
            Text(
                text = attentionMessage.value,
                modifier = Modifier
                    .height(20.aDp)
                    .padding(start = 20.aDp),
                color = Color.Red,
                fontSize = 12.aSp,
                fontStyle = FontStyle.Italic,
            )
            // Bottom alignment lines the small checkbox up with the baseline area of the 12.aSp
            // texts beside it.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                RectCheckbox(
                    checked = isAgree.value,
                    onCheckedChange = {
                        viewModel.setIsAgree(it)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = blue42,
                        uncheckedColor = blue42,
                        checkmarkColor = Color.White
                    ),
                    size = 11.aDp,
                    strokeWidth = 1.aDp,
                    cornerSize = 11.aDp
                )
                Spacer(modifier = Modifier.width(6.aDp))
                Text(
                    text = "阅读并同意",
                    fontSize = 12.aSp,
                    fontWeight = FontWeight(510),
                    color = gray66
                )
                Text(
                    text = "《用户协议》",
                    modifier = Modifier
                        .clickAlpha {

                        },
                    fontWeight = FontWeight(510),
                    color = gray66,
                    fontSize = 12.aSp,
                    textDecoration = TextDecoration.Underline
                )
                Text(
                    text = "及",
                    fontWeight = FontWeight(510),
                    color = gray66,
                    fontSize = 12.aSp,
                )
                Text(
                    text = "《隐私政策》",
                    modifier = Modifier
                        .clickAlpha {

                        },
                    fontWeight = FontWeight(510),
                    color = gray66,
                    fontSize = 12.aSp,
                    textDecoration = TextDecoration.Underline
                )
            }
            Spacer(modifier = Modifier.height(20.aDp))
            // States 0 and 1 share one Button, differing only in enabled state and styling. State
            // 2 swaps it for a spinner in a Box of the same 45.aDp height, so nothing below moves
            // while loading.
            when (validButton.value) {
                0, 1 -> {
                    // enabled depends only on validButton == 1, while elevation and colors also
                    // require isAgree. Example: validButton 1 and isAgree false gives enabled
                    // true, elevation 0.dp and an onSurface background at 0.12 alpha over surface.
                    // The button looks inactive but still takes the click that sets the attention
                    // message.
                    Button(
                        onClick = {
                            if (!isAgree.value) {
                                // Focus is cleared and the message is set in a launched coroutine,
                                // so both happen after the click handler has returned.
                                scope.launch {
                                    focusManager.clearFocus()
                                    attentionMessage.value = "请先阅读并同意《用户协议》及《隐私政策》"
                                }
                                // Returns before SubmitAction, so no request is made until the
                                // box is checked.
                                return@Button
                            }
                            SubmitAction(focusManager, scope, isAgree, isLogin, viewModel, appViewModel, done, attentionMessage)()
                            focusManager.clearFocus()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.aDp),
                        enabled = validButton.value == 1,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = if (validButton.value == 1 && isAgree.value == true) 2.dp else 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = if (validButton.value == 1 && isAgree.value == true) contentColorFor(
                                SnackbarDefaults.backgroundColor
                            ) else MaterialTheme.colors.onSurface,
                            backgroundColor = if (validButton.value == 1 && isAgree.value == true) MaterialTheme.colors.primary else
                                (MaterialTheme.colors.onSurface)
                                    .copy(alpha = 0.12f)
                                    .compositeOver(MaterialTheme.colors.surface),
                        )
                    ) {
                        // An explicit color on Text wins over the contentColor from buttonColors,
                        // so the label is white in both the active and inactive styles.
                        Text(
                            text = if (isLogin) "登录" else "注册",
                            fontSize = 16.aSp,
                            color = Color.White,
                            fontWeight = FontWeight.Medium,
                            fontStyle = FontStyle.Normal,
                        )
                    }
                }
                2 -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.aDp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The spinner replaces the button while validButton is 2, so no second
                        // submit can be clicked during that state.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
        }
    }
    // Each sheet gets its own LoadingState, so send-code and login progress are shown separately.
    // They are called after MyScaffold, outside its content lambda.
    LoadingBottomSheet(sendCodeState.value)
    LoadingBottomSheet(loginState.value)
}
