/*
 * Shows a full-screen privacy consent prompt: a centred title, the reasons the app needs network,
 * camera/gallery and phone access, a paragraph with two tappable document links, and
 * agree/disagree buttons. Agreeing only calls the caller's doClick, so recording consent and
 * moving on are up to the caller. Disagreeing finishes the hosting Activity. Link taps are
 * resolved by looking up string annotations at the tapped character offset and opening the stored
 * URL in a custom Chrome tab.
 */
package com.belterel.ihouseerpa.privacy.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.launchCustomChromeTab
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.blueEA
import com.belterel.ihouseerpa.ui.theme.blueF3
import com.belterel.ihouseerpa.ui.theme.grayAA

@Composable
fun PrivacyPolicyScreen(
    navController: NavController,
    doClick: () -> Unit,
) {
    val model = LocalIHouseERPAppViewModel.current
    val context = LocalContext.current
    // The gradient is drawn before statusBarsPadding, so it fills the area behind the status bar
    // while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(listOf(blueEA, blueF3)))
            .statusBarsPadding()
            .padding(horizontal = 15.aDp, vertical = 0.dp)
    ) {
        SpacerH(40.aDp)
        // The weighted spacers on both sides split the leftover width equally, which centres the
        // title horizontally.
        Row(verticalAlignment = Alignment.Top) {
            SpacerWeight()
            Text(
                text = "隐私权限声明",
                fontWeight = FontWeight.Black,
                fontSize = 18.aSp,
            )
            SpacerWeight()
        }
        SpacerH(15.aDp)
        Text(
            text = "欢迎您使用示例应用。" +
                    "您可使用本应用以实现管理您的设备，查看相关的运动和健康数据。" +
                    "我们将严格遵守相关法律法规和隐私政策以保护您的个人信息。" +
                    "为提供基本服务，需要联网以及调用您的如下权限或功能，以收集必要的个人信息:",
            fontSize = 14.aSp,
        )
        SpacerH(15.aDp)
        Text(
            text = "应用权限(用于该应用的基本服务与功能)",
            color = grayAA,
            fontSize = 14.aSp,
        )
        SpacerH(3.aDp)
        Text(
            text = "联网：用于应用基本功能，包括并不限于：获取房源信息，提交数据，文件下载等",
            fontSize = 14.aSp,
        )
        SpacerH(3.aDp)
        Text(
            text = "相机及相册：用于用户实名认证注册，上传附件",
            fontSize = 14.aSp,
        )
        SpacerH(3.aDp)
        Text(
            text = "拨打电话：用于联系客服，联系客户",
            fontSize = 14.aSp,
        )
        // This spacer takes all remaining height in the column, pushing the link paragraph and
        // both buttons to the bottom of the screen.
        SpacerWeight()
        val annotatedLinkString =
            buildAnnotatedString {
                append("请您务必仔细阅读，充分了解")
                // Each tag is attached to a range of characters from its push to its matching pop;
                // the click handler below finds links only through these tags.
                pushStringAnnotation(
                    tag = "URL1",
                    annotation = "https://www.portal.example/page/generation/xzxxw/#/zjysXieyi"
                )
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = 14.aSp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append("《隐私政策》")
                }
                // Closes the URL1 range, so only the first bracketed title opens the first link.
                pop()
                append("及")
                pushStringAnnotation(
                    tag = "URL2",
                    annotation = "https://www.portal.example/page/generation/xzxxw/#/zjyhXieyi"
                )
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = 14.aSp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append("《用户协议》")
                }
                append("各项条款内容，请放心使用。《隐私政策》及《用户协议》在我的页面底部也可以查看，您可阅读了解详细信息。如果您同意，请点击“同意”开始接受我们的服务。")
                pop()
            }
        // For a tap, start and end are both the tapped offset, so each lookup returns only
        // annotations whose range covers that character. URL1 is checked first, then URL2. A tap
        // on text outside both ranges, such as the opening sentence, matches nothing and does
        // nothing.
        ClickableText(
            text = annotatedLinkString,
            style = TextStyle(fontSize = 14.aSp),
            onClick = { offset ->
                annotatedLinkString.getStringAnnotations(tag = "URL1", start = offset, end = offset)
                    .firstOrNull()?.let { range ->
                        launchCustomChromeTab(context, range.item)
                    }
                annotatedLinkString.getStringAnnotations(tag = "URL2", start = offset, end = offset)
                    .firstOrNull()?.let { range ->
                        launchCustomChromeTab(context, range.item)
                    }

            }
        )
        SpacerH(20.aDp)
        // Uses the default button colours, so it stands out against the lighter "disagree" button
        // below.
        Button(
            onClick = doClick,
            modifier = Modifier
                .height(45.aDp)
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp),
        ) {
            Text(text = "同意")
        }
        SpacerH(20.aDp)
        // These colours apply only to the "disagree" button.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = blueE6,
            contentColor = blue42,
        )
        Button(
            onClick = { (context as? Activity)?.finish() },
            modifier = Modifier
                .height(45.aDp)
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            colors = colors,
        ) {
            Text(text = "不同意")
        }
        SpacerH(40.aDp)
    }
}
