/*
 * Draws a white rounded card that summarizes a nullable CommissionRule, with a header whose text
 * button calls toShow. Below the header come three label/value rows. When the rule has no id, a
 * Box stacks an image and a text over those rows. The card holds no state of its own and reads
 * everything from rule on each recomposition.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.createreport.model.CommissionRule
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray60

/**
 * The caller's modifier is applied only to the outer Column. toShow is wired only to the header's
 * text button.
 */
@Composable
fun CommissionInfoScreen(
    modifier: Modifier = Modifier,
    rule: CommissionRule?,
    toShow: () -> Unit
) {
    // Modifier order matters. The first 10.aDp padding sits outside the clip and background, so it
    // acts as a transparent margin. The later customPadingLeft padding sits inside the white area.
    Column(
        modifier = modifier
            .padding(horizontal = 10.aDp)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(horizontal = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerH(20.aDp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "佣金规则/带看奖励",
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            // toShow is passed straight through with no check on rule, so the button stays
            // clickable even when rule is null.
            TextButton(
                onClick = toShow,
                content = {
                    Text(text = "查看更多 >>")
                }
            )
        }

        // Box children are drawn in order, so the info Column is drawn first and the overlay after
        // it, on top.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SpacerH(10.aDp)
                // With a null rule the safe call gives null for every field, and each value goes
                // through default_ with "--".
                BuildingDetailInfoItem("佣金方案", rule?.standardTitle.default_("--"))
                BuildingDetailInfoItem("报备时效", rule?.day.default_("--"))
                // Only the description row passes maxLines = 1; the other two rows use
                // BuildingDetailInfoItem's default.
                BuildingDetailInfoItem("规则描述", rule?.content.default_("--"), maxLines = 1)
            }
            // Without a rule id the details are covered by a login prompt
            if (rule?.id == null) {
                // size comes before padding, so the padding eats into the fixed 300 by 110 aDp.
                // That leaves 220 by 100 aDp for the image and text.
                Box(modifier = Modifier
                    .size(300.aDp, 110.aDp)
                    .padding(start = 80.aDp, top = 10.aDp)
                    .align(Alignment.CenterStart), contentAlignment = Alignment.TopStart) {
                    // Crop fills that 220 by 100 area and clips the image's overflow. The null
                    // contentDescription marks the image as decorative.
                    Image(
                        painter = painterResource(R.mipmap.bg_mh),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn after the image, so this text sits centered on top of it.
                    Text(
                        text = "登录并绑定后查看",
                        modifier = Modifier.align(Alignment.Center),
                        color = gray60,
                        fontSize = 14.aSp
                    )
                }
            }
        }

        // This bottom gap matches the 20.aDp spacer above the header.
        SpacerH(20.aDp)
    }
}
