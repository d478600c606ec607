package com.belterel.ihouseerpa.baiduai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.ui.theme.IHouseERPATheme
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * Entry to real-name verification, started with the user's "TOKEN": the user types the name and ID
 * number, and [VerifySuccessActivity] submits them. The face-capture step of the verification SDK
 * is a device service and is left out (no camera). On success the result (NAME, IDNUMBER) goes back
 * to the caller.
 */
class BaiDuAIHomeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation. Every verification attempt started from this screen passes this
        // same token.
        val token = getToken()
        setContent {
            IHouseERPATheme {
                // rememberSaveable keeps the typed name and ID number across rotation and process
                // recreation.
                var name by rememberSaveable { mutableStateOf("") }
                var idNumber by rememberSaveable { mutableStateOf("") }
                Column(Modifier.fillMaxSize().background(Color.White).systemBarsPadding()) {
                    MyTopBar(title = "实名认证", onBack = { finish() })
                    PrefixInputField(prefix = "姓名", hint = "请输入真实姓名", value = name) { name = it }
                    PrefixInputField(prefix = "身份证号", hint = "请输入身份证号", value = idNumber) { idNumber = it }
                    // The button is enabled only when both fields are non-blank. Values are
                    // trimmed before submitting, so " 张三 " is sent as "张三".
                    Button(
                        onClick = { VerifySuccessActivity.start(this@BaiDuAIHomeActivity, token, name.trim(), idNumber.trim()) },
                        enabled = name.isNotBlank() && idNumber.isNotBlank(),
                        modifier = Modifier.padding(customPadingLeft).fillMaxWidth().height(45.aDp)
                    ) { Text("开始认证") }
                }
            }
        }
    }

    /**
     * The annotation matches the deprecated framework method it overrides.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // VerifySuccessActivity answers request 100 with NAME and IDNUMBER once verified.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Forwards the returned intent unchanged, so the caller reads NAME and IDNUMBER from
            // it. Any other request or result code leaves this screen open.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
