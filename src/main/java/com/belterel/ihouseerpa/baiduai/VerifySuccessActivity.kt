/*
 * Runs a real-name verification step that another activity starts for a result, passing a token,
 * name and ID number as extras. The activity calls VerifyUpdateViewModel.toAuthenticate right
 * away. On success it returns the name and ID number with RESULT_OK and closes. The Compose screen
 * follows the view model's toAuthenticateState: it shows a spinner until the state is Success or
 * Fail. On Fail it shows the error text, a top-bar back arrow that returns RESULT_CANCELED, and a
 * retry button that runs the same authentication again. The three Activity extensions at the end
 * read the extras back, using an empty string when one is missing.
 */
package com.belterel.ihouseerpa.baiduai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ext.observeAsState
import com.belterel.ihouseerpa.common.ui.MyImage
import com.belterel.ihouseerpa.common.ui.MyScaffold
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.ui.theme.IHouseERPATheme
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifySuccessActivity : Hilt_VerifySuccessActivity() {

    companion object {
        @JvmStatic
        fun start(
            context: Activity, token: String, name: String, idNumber: String
        ) {
            val intent = Intent(context, VerifySuccessActivity::class.java)
            // The keys "TOKEN", "NAME" and "IDNUMBER" must match the ones read by getToken,
            // getName and getIdNumber at the bottom of this file, or the screen gets empty
            // strings.
            intent.putExtra("TOKEN", token)
            intent.putExtra("NAME", name)
            intent.putExtra("IDNUMBER", idNumber)
            // Request code 100 is fixed, so the caller's result handling must check for 100. A
            // successful result carries NAME and IDNUMBER back in its intent.
            context.startActivityForResult(intent, 100)
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn edge to edge behind the system bars. The systemBarsPadding modifier in
        // VerifySuccessScreen keeps the UI out from under them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The view model is scoped to this activity, so the screen and authenticate below share one
        // instance.
        val viewModel: VerifyUpdateViewModel by viewModels()
        // Missing extras come back as empty strings and are passed unchanged to toAuthenticate.
        val token = getToken()
        val name = getName()
        val idNumber = getIdNumber()
        // Authentication starts as soon as the screen is created, without waiting for a tap; the
        // retry lambda passed to the screen runs the same call, so either can finish with RESULT_OK.
        fun authenticate() = lifecycleScope.launch {
            val responseResult = viewModel.toAuthenticate(token, name, idNumber)
            when (responseResult.isSuccess) {
                true -> {
                    // The screen stays up for one second before finishing, so a Success state has
                    // time to be seen. This coroutine belongs to lifecycleScope, so if the
                    // activity is destroyed during the delay, no result is set.
                    delay(1000L)
                    val intent = Intent()
                    intent.putExtra("NAME", name)
                    intent.putExtra("IDNUMBER", idNumber)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return@launch
                }
                // Failure needs no action here, because the screen reacts to the Fail state with
                // its message and retry button.
                false -> return@launch
            }
        }
        setContent {
            IHouseERPATheme {
                VerifySuccessScreen(
                    viewModel,
                    { authenticate() },
                    { setResult(Activity.RESULT_CANCELED); finish() })
            }
        }

        authenticate()
    }

}

@Composable
fun VerifySuccessScreen(
    viewModel: VerifyUpdateViewModel,
    tryAgain: () -> Unit,
    onBack: () -> Unit
) {
    // Before the view model emits anything, the state is LoadingState.Init. That case falls into
    // the else branch below and shows the spinner.
    val state by viewModel.toAuthenticateState.observeAsState(LoadingState.Init)
    MyScaffold(
        modifier = Modifier
            .background(Color.White)
            .systemBarsPadding(),
        topBar = {
            MyTopBar(
                title = "实名认证",
                showBack = state is LoadingState.Fail,
                onBack = onBack
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MyImage(
                res = R.mipmap.ch_smrz, modifier = Modifier
                    .padding(top = 27.aDp)
                    .size(248.aDp)
            )
            Column(
                modifier = Modifier.padding(
                    start = customPadingLeft,
                    end = customPadingLeft,
                    top = 100.aDp,
                ), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //文案
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp),
                    contentAlignment = Alignment.Center
                ) {
                    when (state) {
                        is LoadingState.Success -> {
                            Text(
                                text = "实名认证成功",
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        is LoadingState.Fail -> {
                            Text(
                                text = (state as? LoadingState.Fail)?.error?.errorDes() ?: "实名认证失败",
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 2
                            )
                        }
                        else -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 3.dp,
                            )
                        }
                    }
                }
                // The spacer and retry button are added only for Fail, so loading and success show
                // just the text box above.
                if (state is LoadingState.Fail) {
                    SpacerH(height = 20.aDp)
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.aDp), onClick = tryAgain
                    ) {
                        Text(
                            text = "重试",
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns an empty string when the TOKEN extra is absent. getName and getIdNumber below follow the
 * same rule.
 */
fun Activity.getToken() = intent.getStringExtra("TOKEN") ?: ""

fun Activity.getName() = intent.getStringExtra("NAME") ?: ""

fun Activity.getIdNumber() = intent.getStringExtra("IDNUMBER") ?: ""
