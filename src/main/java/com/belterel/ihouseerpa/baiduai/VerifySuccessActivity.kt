package com.belterel.ihouseerpa.baiduai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.belterel.ihouseerpa.ui.theme.IHouseERPATheme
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
            intent.putExtra("TOKEN", token)
            intent.putExtra("NAME", name)
            intent.putExtra("IDNUMBER", idNumber)
            // The caller must match request code 100 and read NAME and IDNUMBER from the result
            // intent on RESULT_OK.
            context.startActivityForResult(intent, 100)
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The view model is scoped to this activity, so the screen and the launch below share one
        // instance.
        val viewModel: VerifyUpdateViewModel by viewModels()
        val token = getToken()
        val name = getName()
        val idNumber = getIdNumber()
        setContent {
            IHouseERPATheme {
                VerifySuccessScreen(
                    viewModel,
                    { lifecycleScope.launch{
                        if (viewModel.toAuthenticate(token, name, idNumber).isSuccess) {
                            delay(1000L)
                            val intent = Intent()
                            intent.putExtra("NAME", name)
                            intent.putExtra("IDNUMBER", idNumber)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }},
                    { setResult(Activity.RESULT_CANCELED); finish() })
            }
        }

        // Authentication starts as soon as the screen is created, without waiting for a tap; the
        // retry lambda passed to the screen repeats the same call and, on success, also finishes
        // with RESULT_OK.
        lifecycleScope.launch {
            val responseResult = viewModel.toAuthenticate(token, name, idNumber)
            when (responseResult.isSuccess) {
                true -> {
                    // The one-second pause keeps the success state on screen before the activity
                    // closes.
                    delay(1000L)
                    val intent = Intent()
                    intent.putExtra("NAME", name)
                    intent.putExtra("IDNUMBER", idNumber)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return@launch
                }
                // On failure the activity stays open, so the user can retry or cancel.
                false -> return@launch
            }
        }
    }

}
