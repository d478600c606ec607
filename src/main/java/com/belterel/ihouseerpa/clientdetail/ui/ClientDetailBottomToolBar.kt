/*
 * Draws a bottom action bar for a client detail screen: a thin shadow strip under a white row
 * holding three icon-and-label buttons and a wide coloured text button. The composable keeps no
 * state of its own and handles no taps itself; each tap area only calls the callback passed in for
 * it, so the caller decides what happens.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.blue42

/**
 * Takes four no-argument callbacks, each wired to exactly one tap area.
 */
@Composable
fun ClientDetailBottomToolBar(
    moreAction: () -> (Unit),
    addFollowAction: () -> (Unit),
    addViewingAction: () -> (Unit),
    contractAction: () -> (Unit),
) {
    Box(modifier = Modifier) {
        // Inside a Box, later children draw on top, so this 0.5.dp strip is drawn first and sits
        // beneath the row; its advancedShadow gives the bar a visible edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .advancedShadow(
                    Color.Black,
                    0.2f,
                    8.aDp,
                    3.aDp
                )
        )
        // The row is 60.aDp tall and centres its children vertically. For example, in a 390.aDp
        // wide row the contact button takes 150.aDp, which leaves 240.aDp, so each weighted column
        // gets 80.aDp.
        Row(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxWidth()
                .height(60.aDp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The three weighted columns split whatever width remains after the 150.aDp contact
            // button, so each gets one third of the leftover space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable {
                        // The clickable modifier covers the whole full-height column, so a tap
                        // anywhere in its cell fires the callback, not just a tap on the icon.
                        moreAction()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon has a null description because the clickable column merges its
                // children's semantics, so the Text label below names the button for
                // accessibility.
                Icon(
                    painter = painterResource(id = R.drawable.icon_gd),
                    contentDescription = null,
                    modifier = Modifier.size(20.aDp),
                )
                // Leaves a small 2.aDp gap between the icon and its label.
                SpacerH(2.aDp)
                Text(text = "更多", fontSize = 12.aSp)
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable {
                        addFollowAction()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_tjgj),
                    contentDescription = null,
                    modifier = Modifier.size(20.aDp),
                )
                SpacerH(2.aDp)
                Text(text = "添加跟进", fontSize = 12.aSp)
            }



            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable {
                        addViewingAction()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_tjdk),
                    contentDescription = null,
                    modifier = Modifier.size(20.aDp),
                )
                SpacerH(2.aDp)
                Text(text = "添加带看", fontSize = 12.aSp)
            }

            // The contact button has a fixed width and no weight. Because it is declared last, it
            // sits at the right end and the weighted columns fill the space to its left.
            CenterText(
                text = "联系顾客", modifier = Modifier
                    .background(blue42)
                    .fillMaxHeight()
                    .width(150.aDp)
                    .clickable {
                        // A tap on the coloured button area calls contractAction.
                        contractAction()
                    }, color = Color.White,
                fontSize = 14.aSp
            )
        }
    }

}
