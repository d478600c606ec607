/*
 * Draws a rounded gray bar with a search icon and placeholder text that does not take typed input
 * and only forwards taps to toSearch.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayF6

/** Search bar look-alike that shows a placeholder and calls [toSearch] when tapped. */
@Composable
fun MySearchBar(
    modifier: Modifier = Modifier,
    placeholder: String,
    toSearch: () -> Unit
) {
    // The bar is painted with the 5.aDp rounded shape and then clipped to it. Clipping comes
    // before clickable, so the tap ripple stays inside the rounded corners.
    Row(
        modifier
            .height(45.aDp)
            .background(grayF6, RoundedCornerShape(5.aDp))
            .clip(RoundedCornerShape(5.aDp))
            .clickable {
                // The whole bar, icon and text included, is one tap target, and toSearch decides
                // what happens next.
                toSearch()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // With a null contentDescription, accessibility services do not announce the icon. The
        // 16.aDp horizontal padding spaces it from the bar's edge and from the text.
        Icon(
            Icons.Default.Search,
            contentDescription = null,
            Modifier
                .padding(horizontal = 16.aDp)
                .size(16.aDp),
            tint = gray66
        )
        // weight(1f) gives the placeholder all the width left after the icon. Long text wraps
        // within that width and may be cut off by the fixed 45.aDp height.
        Text(
            modifier = Modifier.weight(1f),
            text = placeholder,
            color = gray66,
            style = TextStyle(
                fontSize = 14.aSp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.25.aSp,
                lineHeight = 20.aSp
            )
        )
    }
}
