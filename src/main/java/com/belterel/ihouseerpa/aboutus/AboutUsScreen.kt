/*
 * Shows a static about page: it reads the installed app's version name from the package manager,
 * then stacks the launcher icon, app name, version badge, description, banner, contact rows and
 * footer in one centered column. The top bar's back action pops the navigation stack. Tapping the
 * website text opens the in-app web screen route, built from a title and the same URL that is
 * displayed.
 */
package com.belterel.ihouseerpa.aboutus

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.navigation.getMyWebScreenRoute
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

@Composable
fun AboutUsScreen(navController: NavController) {
    val context = LocalContext.current
    val packageManager: PackageManager = context.packageManager
    //获取当前应用的包信息
    val packageName = context.getPackageName()
    // Flags of 0 ask for only the basic package fields, which is enough for versionName. The
    // lookup is not remembered, so it runs again on every recomposition.
    val packageInfo : PackageInfo = packageManager.getPackageInfo(packageName,0)
    //获取版本名称
    val versionCode = packageInfo.versionName

    // statusBarsPadding keeps the content below the status bar. The horizontal theme padding
    // applies to every child, the top bar included.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding()
            .padding(horizontal= customPadingLeft, vertical = 0.dp)
    ) {
        // Popping one entry returns the user to whichever screen navigated here.
        MyTopBar(title = "关于我们", elevation = 0.dp){
            navController.popBackStack()
        }

        SpacerH(height = 30.aDp)

        Image(painter = painterResource(id = R.mipmap.ic_launcher),
            contentDescription = null,
            modifier= Modifier
                .size(50.aDp)
                .clip(RoundedCornerShape(5.aDp))
        )

        SpacerH(height = 15.aDp)
        Text(text = "房源系统", fontSize = 14.aSp)

        SpacerH(height = 10.aDp)
        // The badge is a fixed 81×30 box with a hairline border; CircleShape on a non-square box
        // rounds the ends into a pill. For version name "1.2.0" it reads "V1.2.0".
        CenterText("V${versionCode}", Modifier.size(81.aDp, 30.aDp).border(0.5.dp, grayAA, CircleShape),
            color = grayAA, fontSize = 12.aSp
        )

        SpacerH(height = 25.aDp)
        // A width of 300 makes the centered description wrap into several short lines instead of
        // spanning the column.
        Text(text = "徐房经纪人App是一款面向徐州地区房地产从业人员研发的移动办公应用。" +
                "旨在为广大从业人员与开发企业、业务方之间建立便捷、高效、准确的业务关系，" +
                "促成交易，减少时间成本，量化工作结果。", modifier = Modifier
            .width(300.aDp), color = gray60, fontSize = 12.aSp, textAlign = TextAlign.Center)

        SpacerH(height = 20.aDp)
        Image(painter = painterResource(id = R.mipmap.bg_banner),
            contentDescription = null,
            modifier= Modifier
                .size(344.aDp, 111.aDp)
        )

        SpacerH(height = 40.aDp)
        // The label sits at the start and SpacerWeight pushes the value toward the row's end.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = "商务合作", fontSize = 14.aSp)
            SpacerWeight()
            // SelectionContainer lets the user long-press and copy the phone number.
            SelectionContainer {
                Text(text = "000-0000-0000")
            }
        }

        SpacerH(height = 25.aDp)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = "官房网站", fontSize = 14.aSp)
            SpacerWeight()
            SelectionContainer {
                // The same text is both selectable and clickable. A tap navigates within the app
                // to the web screen, passing the page title and URL, rather than opening an
                // external browser.
                Text(text = "https://erp.example/erp/", modifier = Modifier.clickAlpha {
                    navController.navigate(getMyWebScreenRoute("官方网站",
                        "https://erp.example/erp/"))
                }, fontSize = 12.aSp)
            }
        }

        SpacerWeight()
        Text(text = "2023 all rights reserved", color = gray99, fontSize = 10.aSp)
        SpacerH(height = 10.aDp)
        Text(text = "房源系统", color = gray99, fontSize = 10.aSp)

        SpacerH(height = 30.aDp)
    }
}
