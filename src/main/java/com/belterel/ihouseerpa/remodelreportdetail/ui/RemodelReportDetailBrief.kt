/*
 * Draws the header card of one remodel report: a colored square with the first name, the name and
 * phone stacked beside it, and a status image at the right edge. The image and the square's color
 * are both picked from dataStatus and state before any layout runs, and the two are then used
 * inside one fixed-height Box.
 */
package com.belterel.ihouseerpa.remodelreportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.orangeFB

@Composable
fun RemodelReportDetailBrief(data: RemodelReportDetail) {
    // This is a var because the dataStatus branch below replaces it while it picks the image.
    // Every other path keeps blue42.
    var bgColor = blue42
    // dataStatus wins over state. For example, a report in state Contract with dataStatus "2"
    // still gets bq_wxbb and the orange square, not bq_qdht.
    val imageRes = if (data.dataStatus == "2") {
        bgColor = orangeFB
        R.mipmap.bq_wxbb
    } else {
        // Only these five states map to their own image. Any other state value falls back to
        // bg_ch.
        when (data.state) {
            RemodelReportState.Merchandiser -> R.mipmap.bq_ywgd
            RemodelReportState.Designer -> R.mipmap.bq_sjsgd
            RemodelReportState.Deposit -> R.mipmap.bq_jndj
            RemodelReportState.Contract -> R.mipmap.bq_qdht
            RemodelReportState.Balance -> R.mipmap.bq_qqkdw
            else -> R.mipmap.bg_ch
        }
    }
    // The height is a fixed 130.dp, not an aDp value. The Row and the status Column below are both
    // aligned inside this Box, so they share its area: one sits at the center-start and the other
    // at the center-end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .padding(
                start = customPadingLeft,
                end = customPadingRight
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
        ) {
            Box {
                // Padding is applied before background, so the 10.aDp end gap stays uncolored.
                // With size(50.aDp) the whole cell is 60.aDp wide.
                Box(
                    modifier = Modifier
                        .padding(end = 10.aDp)
                        .background(
                            bgColor,
                            RoundedCornerShape(3.aDp)
                        )
                        .size(50.aDp),
                    contentAlignment = Alignment.Center
                ) {
                    // firstName is shown as it is, with no fallback, unlike name and phone below.
                    Text(
                        text = data.firstName,
                        color = Color.White,
                        fontSize = 24.aSp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The fixed 175.aDp width bounds the text column no matter how wide the screen is.
            Column(
                modifier = Modifier
                    .padding(start = 13.aDp)
                    .width(175.aDp),
                verticalArrangement = Arrangement.spacedBy(12.aDp),
            ) {
                // Name and phone both pass through the shared default extension with "--" as its
                // argument.
                Text(
                    text = data.name.default("--"),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold,

                    )
                Text(
                    text = data.phone.default("--"),
                    color = gray60,
                    fontSize = 12.aSp,
                )
            }
        }
        // The status image is pinned to the center-end of the outer Box, separate from the Row.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //状态图标
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.height(82.aDp)
            )
        }
    }
}
