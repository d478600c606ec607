package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.green17
import com.belterel.ihouseerpa.ui.theme.orangeFB

@Composable
fun ReportDetailBrief(
    data: ReportDetail
) {
    // Blue with bq_yqy is the default; any branch below that doesn't assign a value keeps it, so
    // Sign and PreCommission show bq_yqy.
    var titleBackgroundColor = blue42
    var desImageId = R.mipmap.bq_yqy
    // A followStatus of "2" takes precedence over every ReportState, giving orange with the
    // bq_gjzz badge no matter what the state is.
    if (data.followStatus == "2") {
        titleBackgroundColor = orangeFB
        desImageId = R.mipmap.bq_gjzz
    } else {
        when (data.state) {
            ReportState.Checking -> {
                titleBackgroundColor = blue42
                desImageId = R.mipmap.bq_shz
            }

            ReportState.Valid -> {
                titleBackgroundColor = green17
                desImageId = R.mipmap.bq_bbcg

            }

            ReportState.Invalid -> {
                titleBackgroundColor = orangeFB
                desImageId = R.mipmap.bq_wxbb

            }

            ReportState.Timeout, ReportState.VisitTimeout -> {
                titleBackgroundColor = gray60
                desImageId = R.mipmap.bq_shcs

            }

            ReportState.Visit -> {
                // Both arms assign the same badge and colour, so visit_status has no effect on the
                // output here.
                if (data.nodeStateInfo?.visit?.visit_status == "1") {
                    desImageId = R.mipmap.bq_ydf
                    titleBackgroundColor = green17
                } else {
                    desImageId = R.mipmap.bq_ydf
                    titleBackgroundColor = green17
                }
            }

            ReportState.Subscribe -> {
                desImageId = R.mipmap.bq_yrg
                titleBackgroundColor = green17
            }

            ReportState.Sign -> {
                titleBackgroundColor = blue42

            }

            ReportState.PreCommission -> {
                titleBackgroundColor = blue42

            }

            ReportState.Payment -> {
                desImageId = R.mipmap.bq_qk
                titleBackgroundColor = blue42

            }

            ReportState.Commission -> {
                desImageId = R.mipmap.bq_jy
                titleBackgroundColor = blue42

            }

            else -> desImageId = R.mipmap.bq_shz
        }
    }

    // The height is fixed at 135 dp, while the children use aDp sizes; content that scales larger
    // than this gets clipped rather than enlarging the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(135.dp)
            .padding(start = customPadingLeft, end = customPadingRight)
    ) {

        Row(
            modifier = Modifier.padding(top = 29.aDp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box() {
                Box(
                    modifier = Modifier
                        .padding(top = 10.aDp, end = 10.aDp)
                        .background(color = titleBackgroundColor, shape = RoundedCornerShape(3.aDp))
                        .size(50.aDp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.firstName,
                        color = Color.White,
                        fontSize = 24.aSp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 13.aDp, top = 10.aDp)
                    .width(175.aDp),
                verticalArrangement = Arrangement.spacedBy(12.aDp),
                horizontalAlignment = Alignment.Start,
            ) {
                // tgmc takes priority over xmmc, and "--" appears when both are null.
                val name = data.tgmc ?: data.xmmc ?: "--"
                Text(
                    text = name,
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "${if (data.name.isNullOrEmpty()) "" else data.name} . ${if (data.phone.isNullOrEmpty()) "" else data.phone}",

                    color = gray60,
                    fontSize = 12.aSp
                )
            }
        }

        // Aligned to the top end of the outer Box and drawn after the Row, so the badge is layered
        // over the 175 aDp text column when space is tight.
        Column(
            modifier = Modifier
                .padding(top = 12.aDp)
                .align( Alignment.TopEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(desImageId),
                contentDescription = null,
                modifier = Modifier.size(82.aDp)
            )

            Spacer(modifier = Modifier.height(6.aDp))
            // The time line is left out completely when createTime is null, so the column shrinks
            // to the badge plus the spacer.
            data.createTime?.let {
                Text(
                    text = it,
                    color = gray60,
                    fontSize = 10.aSp
                )
            }
        }
    }
}
