/*
 * Draws one lazy-list row for a bind check: a square badge holding the first-name text, a column
 * with the name above the phone number, and a status image. The class is itself a composable
 * function taking a LazyItemScope, so an instance can serve as item content; the scope argument is
 * never read. Every field read casts the held state to CommonUIState.Success, so an instance must
 * only be built from a success state.
 */
package com.belterel.ihouseerpa.bindcheck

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray60

class BindCheckStatusItem(private val state: CommonUIState<BindCheck>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.aDp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 59-unit blue42 square with 3-unit rounded corners, centering the text inside it
            // both ways.
            Box(
                Modifier
                    .background(blue42, RoundedCornerShape(3.aDp))
                    .size(59.aDp), contentAlignment = Alignment.Center
            ) {
                // Shows firstName as given, in bold white 24-unit text; unlike name and phone
                // below, it is not passed through default().
                Text(
                    text = (state as CommonUIState.Success<BindCheck>).data.firstName,
                    color = Color.White,
                    fontSize = 24.aSp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Starts 15 units after the badge and has the badge's 59-unit height, so the name and
            // phone block spans the same height as the badge.
            Column(
                modifier = Modifier
                    .padding(start = 15.aDp)
                    .height(59.aDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = (state as CommonUIState.Success<BindCheck>).data.name.default(),
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                SpacerWeight()
                Text(text = (state as CommonUIState.Success<BindCheck>).data.phone.default(), color = gray60, fontSize = 12.aSp)
            }
            
            SpacerWeight()

            // Chooses the image from the checkStatus string: "2" and "3" each have their own
            // image, and any other value falls to the third, so a checkStatus of "1" shows bq_shz.
            // The image has no content description.
            Image(
                painter = when ((state as CommonUIState.Success<BindCheck>).data.checkStatus) {
                    "2" -> painterResource(id = R.mipmap.bq_ytg)
                    "3" -> painterResource(id = R.mipmap.bq_bhsq)
                    else -> painterResource(id = R.mipmap.bq_shz)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(80.aDp)
            )
        }
    }
}
