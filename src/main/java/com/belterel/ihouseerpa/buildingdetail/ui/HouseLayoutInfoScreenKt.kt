/*
 * Shows a rounded white card with a bold header, a text button and a horizontally scrolling row of
 * square image thumbnails, one per URL in houseLayoutList. Every click goes through the single
 * optional onClick with an Int: the header button sends 0 and each thumbnail sends its list index.
 * HouseLayoutItemScreen draws one thumbnail and loads its image asynchronously with Coil.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.blueEA
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

@Composable
fun HouseLayoutScreen(
    modifier: Modifier = Modifier,
    houseLayoutList: List<String>,
    onClick: ((Int) -> Unit)?
){
    // The first padding comes before clip and background, so it stays outside the card as a
    // margin. The second padding insets the content inside the white area.
    Column(modifier = modifier.padding(horizontal = 10.aDp)
        .clip(RoundedCornerShape(10.aDp))
        .background(Color.White)
        .padding(horizontal = customPadingLeft)) {

        SpacerH(20.aDp)

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("全部户型", fontSize = 16.aSp, fontWeight = FontWeight.Bold)

            SpacerWeight()
            // This sends 0, the same value as the first thumbnail, so the callback cannot tell the
            // two apart. A null onClick makes every click do nothing.
            TextButton(onClick = {onClick?.invoke(0)}) {
                Text("查看所有户型图 >", fontSize = 11.aSp, color = Color.Gray)
            }
        }

        LazyRow(horizontalArrangement = Arrangement.spacedBy(11.aDp)){
            // Items have no key, so they are tracked by position. An empty list leaves only the
            // header and spacers.
            itemsIndexed(houseLayoutList){ index, item ->
                HouseLayoutItemScreen(item){ onClick?.invoke(index) }
            }
        }

        SpacerH(20.aDp)
    }
}

@Composable
fun HouseLayoutItemScreen(
    imageUrl: String,
    onClick: () -> Unit
){
    // The 3dp padding sits outside the 180dp box, so each item takes 186dp. clickable comes last,
    // so the touch area is the 180dp box.
    Box(
        modifier = Modifier
            .padding(3.aDp)
            .advancedShadow(
                color = Color.Black,
                alpha = 0.2f,
                cornersRadius = 5.aDp,
                shadowBlurRadius = 3.aDp,
            )
            .size(180.aDp, 180.aDp)
            .background(Color.White, RoundedCornerShape(5.aDp))
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.TopCenter
    ){
        // With 7dp on each side the box leaves 166dp of space, so the 165dp image fits.
        Column(modifier = Modifier.padding(7.aDp)) {
            val context = LocalContext.current
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()
            // The blueEA background shows while the image loads. Crop fills the square and cuts
            // off any overflow.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(165.aDp)
                    .clip(RoundedCornerShape(2.aDp))
                    .background(blueEA),
                contentScale = ContentScale.Crop
            )
        }
    }
}
