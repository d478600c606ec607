/*
 * Renders a fixed-height summary card for one client edit application: a colored tile with the
 * first name, the full name and source title beside it, and a status stamp at the right edge. Name
 * and sex come from afterInfo only when shStatus is "2", falling back to preInfo field by field.
 * Any other status reads preInfo alone. The card holds no state and redraws only from the
 * ClientEditApplyDetail passed in.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.ui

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
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.orangeFB

@Composable
fun ClientEditApplyDetailBriefCard(data: ClientEditApplyDetail) {
    // A status of "2" (approved, per the stamp mapping below) shows the edited values. Each field
    // falls back to preInfo when afterInfo or that field is null: afterInfo.sex null with
    // preInfo.sex "1" yields "1". Any other status, null included, shows preInfo only.
    val isAfterInfoMale = if (data.shStatus == "2") {
        data.afterInfo?.sex ?: data.preInfo?.sex
    } else {
        data.preInfo?.sex
    }

    val name = if (data.shStatus == "2") {
        data.afterInfo?.firstName ?: data.preInfo?.firstName
    } else {
        data.preInfo?.firstName
    }

    val showName = if (data.shStatus == "2") {
        data.afterInfo?.name ?: data.preInfo?.name
    } else {
        data.preInfo?.name
    }
    // The box overlays the info row and the status stamp, and each is aligned separately within
    // the 130dp height.
    Box(
        modifier = Modifier.fillMaxWidth().height(130.dp)
                .padding(start = customPadingLeft, end = customPadingRight),
        contentAlignment = Alignment.TopStart,
        ) {


        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The tile color depends on the resolved sex value: exactly "2" gives orangeFB,
                // and anything else, null included, gives blue42. Padding comes before background
                // and size, so the colored square is 50 across with a 10 gap above and to its
                // right.
                Box(
                    modifier = Modifier
                        .padding(top = 10.aDp, end = 10.aDp)
                        .background(
                            color = if (isAfterInfoMale == "2") orangeFB else blue42,
                            shape = RoundedCornerShape(3.aDp)
                        )
                        .size(50.aDp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = name.default("--"),
                        color = Color.White,
                        fontSize = 24.aSp,
                        fontWeight = FontWeight.Bold

                    )
                }
            }

            // The 10 top padding matches the tile's top padding, so the name line starts level
            // with the tile's top edge.
            Column(
                Modifier
                    .padding(start = 13.aDp, top = 10.aDp)
                    .width(150.aDp),
                verticalArrangement = Arrangement.spacedBy(12.aDp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = showName.default("--"),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = data.source_Title.default(),
                    color = gray60,
                    fontSize = 12.aSp,
                    maxLines = 4
                )
            }


        }

        // Status "1" means under review, "2" approved and "3" rejected. Null or any other value
        // falls back to bg_ch. A null contentDescription makes accessibility services skip the
        // stamp.
        val stampImageId = when (data.shStatus) {
            "1" -> R.mipmap.bq_shz    // 审核中
            "2" -> R.mipmap.bq_ytg    // 已通过
            "3" -> R.mipmap.bq_bhsq   // 被驳回
            else -> R.mipmap.bg_ch    // 默认
        }

        // 使用 painterResource 加载资源并显示
        Image(
            painter = painterResource(id = stampImageId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).size(width = 120.aDp, height = 80.aDp)
        )
    }
}
