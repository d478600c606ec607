/*
 * Shows a modal dialog with one commission rule's title, two time-limit fields and its
 * description, controlled only by a MutableState<Boolean> that the caller owns. The caller sets
 * openDialog to true to show it. Dismissal (back press or tapping outside, both on by default in
 * DialogProperties) or the confirm button sets it back to false, and the dialog is gone on the
 * next recomposition. Nothing else goes back to the caller.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.createreport.model.CommissionRule

@Composable
fun CommissionCard(item: CommissionRule, openDialog: MutableState<Boolean>) {
    // When the flag is false nothing is composed, and that is how the dialog hides. Reading the
    // state here also makes this composable recompose whenever the flag changes.
    if (openDialog.value) {
        Dialog(onDismissRequest = {
            openDialog.value = false
        }, properties = DialogProperties()) {
            // The card has a fixed height and the list below takes the leftover space through
            // weight. This keeps the button at the bottom while long content scrolls inside the
            // list.
            Column(Modifier.width(320.aDp).height(370.aDp).clip(RoundedCornerShape(5.aDp)).background(Color.White), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "分佣规则", Modifier.padding(top = 20.aDp), fontSize = 18.aSp, fontWeight = FontWeight.Bold)
                LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(start = 15.aDp ,top = 20.aDp, end = 15.aDp, bottom = 15.aDp)) {
                    // All rows sit in a single lazy item, so they scroll as one block instead of
                    // being composed row by row.
                    item {
                        Row(verticalAlignment = Alignment.Top) {
                            Text(text = "佣金规则: ", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
                            Text(text = item.standardTitle.default_("--"), fontSize = 14.aSp)
                        }
                        SpacerH(15.aDp)
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                            Text(text = "报备时效: ", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
                            Text(text = item.day.default_("--"), fontSize = 14.aSp)
                        }
                        SpacerH(15.aDp)
                        Row(verticalAlignment = Alignment.Top) {
                            Text(text = "到访时效: ", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
                            Text(text = item.dfday.default_("--"), fontSize = 14.aSp)
                        }
                        SpacerH(15.aDp)
                        // Unlike the three rows above, this label and its content are stacked.
                        // Long content therefore wraps at full width rather than beside the label.
                        Text(text = "规则描述: ", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
                        SpacerH(5.aDp)
                        Text(text = item.content.default_("--"), fontSize = 14.aSp)
                    }
                }
                // Confirming only clears the flag, just as dismissal does. Any follow-up action
                // has to come from whoever observes openDialog.
                Button(onClick = {
                    openDialog.value = false
                }, modifier = Modifier.padding(bottom = 20.aDp).size(width = 290.aDp, height = 45.aDp)) {
                    Text(text = "我已充分知悉上述信息，确定报备", fontSize = 13.aSp, textAlign = TextAlign.Center, lineHeight = 17.aSp)
                }
            }
        }
    }
}
