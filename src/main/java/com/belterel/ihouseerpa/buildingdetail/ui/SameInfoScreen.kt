/*
 * Renders a white rounded card with a bold heading, the caller's house strings separated by
 * horizontal dividers, and a full-width button with an icon and a label. Besides its parameters it
 * reads only the account flow of the app view model taken from LocalIHouseERPAppViewModel, so it
 * must be composed where that local is provided.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.BlueED
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

@Composable
fun SameInfoScreen(modifier: Modifier = Modifier, houses: List<String>) {
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    // Modifier order matters here: the outer horizontal padding comes before clip and background,
    // so the white rounded card is inset 10.aDp from its parent, while the start padding after
    // background lies inside the card and shifts the content right.
    Column(
        modifier = modifier
            .padding(horizontal = 10.aDp)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(start = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerH(20.aDp)
        Text(text = "同房源信息", fontSize = 16.aSp, fontWeight = FontWeight.Bold)
        // withIndex pairs each string with its position so the divider check below can skip the
        // last entry; with an empty list only the heading, spacers and button are drawn.
        for (house in houses.withIndex()) {
            Text(text = house.value)
            // Dividers go only between entries: with three houses, indices 0 and 1 are followed by
            // a divider and index 2 is not, giving two dividers.
            if (house.index < houses.size - 1) {
                DividerH()
            }
        }
        SpacerH(10.aDp)
        // The end padding mirrors the card's start padding, so the button is inset by the same
        // amount on both sides.
        Button(
            onClick = {},
            modifier = Modifier
                .padding(end = customPadingLeft)
                .fillMaxWidth()
                .height(45.aDp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = BlueED,
                contentColor = blue42
            )
        ) {
            // The icon and label sit side by side in the button's content, 5.aDp apart.
            Icon(
                Icons.Outlined.AddCircle,
                contentDescription = "绑定同房源",
                modifier = Modifier.size(20.aDp)
            )
            SpacerW(5.aDp)
            Text("绑定同房源", fontSize = 15.aSp)
        }
        SpacerH(20.aDp)
    }
}
