/*
 * Draws a fixed-height client summary strip from one ClientDetail.Item: a coloured tile with the
 * client's firstName, a column with the name and authorAndSource text, and an image pinned to the
 * right edge. It keeps no state and only reads the item passed in.
 */
package com.belterel.ihouseerpa.clientdetail.ui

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
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.orangeFB

@Composable
fun ClientDetailBrief(data: ClientDetail.Item) {
    // The Row and the Image are both children of this Box, so they overlap rather than sit side by
    // side, and each is positioned only by its own align modifier.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .padding(start = customPadingLeft, end = customPadingRight),
        contentAlignment = Alignment.TopStart
    ) {
        // Top alignment plus the matching 10.aDp top padding on the tile and the column lines up
        // the tile's top with the first text line.
        Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Avatar tile: orange when sex is "2", blue otherwise
                Box(
                    modifier = Modifier
                        .padding(top = 10.aDp, end = 10.aDp)
                        .background(
                            color = (if (data.sex == "2") orangeFB else blue42),
                            shape = RoundedCornerShape(3.aDp)
                        )
                        .size(50.aDp), contentAlignment = Alignment.Center
                ) {
                    // No maxLines is set, so a long firstName is confined only by the tile's fixed
                    // size.
                    Text(
                        text = data.firstName,
                        color = Color.White,
                        fontSize = 24.aSp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // The fixed width makes both texts wrap inside 150.aDp, and spacedBy inserts 12.aDp
            // between them.
            Column(modifier = Modifier.padding(start = 13.aDp, top = 10.aDp).width(150.aDp), verticalArrangement = Arrangement.spacedBy(12.aDp), horizontalAlignment = Alignment.Start) {
                // The name is passed through default_ with "--" as the second argument.
                Text(text = default_(data.name,"--"), color = Color.Black, fontSize = 16.aSp, fontWeight = FontWeight.Bold)
                // Only this text is capped, at four lines; the name above has no line limit.
                Text(text = data.authorAndSource, color = gray60, fontSize = 12.aSp, maxLines = 4)
            }
        }
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.mipmap.bg_ch),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).size(width = 151.aDp, height = 100.aDp)
        )
    }
}
