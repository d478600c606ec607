package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.green17

//吸底状态头部
@Composable
fun ReportDetailEditToolBar(
    toEndEnable:Boolean=false,
    toEndAction:(()->Unit)?= null,
    toEndTitle:String = "终止跟进",
    uploadText:String ,
    uploadAction:(()->Unit)?= null,
    contactText:String ="联系客户",
    contactAction:(()->Unit)?= null
){
    // Row stays 49 dp high, and each child fills that height, so the coloured buttons reach from
    // top to bottom of the bar.
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(49.aDp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //终止跟进
        if (toEndEnable){
            // Only drawn when toEndEnable is true; when it is drawn, its fixed 92 dp width is
            // taken first and the two weighted buttons share whatever width remains.
            Column(
                modifier = Modifier
                    .width(92.aDp)
                    .height(49.aDp)
                    .clickable { toEndAction?.invoke() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon has a null contentDescription, so accessibility services read only the
                // title text below it.
                Image(
                    painterResource(R.mipmap.ixon_zwwx),
                    contentDescription = null,
                    modifier = Modifier.size(15.aDp)
                )
                // toEndTitle defaults to "终止跟进" and is shown under the icon.
                Text(
                    text =toEndTitle,
                    color = Color.Black,
                    fontSize = 12.aSp
                )
            }
        }
        //上传
        CenterText(
            text =uploadText,
            modifier = Modifier
                .background(green17)
                .weight(1f)
                .fillMaxHeight()
                .clickable { uploadAction?.invoke() },
            color = Color.White,
            fontSize = 14.aSp,
        )
        //联系
        CenterText(
            text =contactText,
            modifier = Modifier
                .background(blue42)
                .weight(1f)
                .fillMaxHeight()
                .clickable { contactAction?.invoke() },
            color = Color.White,
            fontSize = 14.aSp,
        )
    }
}
