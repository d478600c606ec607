/*
 * Renders a white rounded card of follow-up records for a client: a header row with a bold title
 * and two tappable labels, then either an empty-state message or the first two entries of
 * data.followList. It holds no state of its own, and both tappable labels only call the callbacks
 * the caller passes in.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA

@Composable
fun ClientDetailFollowInfoScreen(
    data: ClientDetail.Item,
    addFollowAction: () -> Unit,
    toSeeAllFollow: () -> Unit,
) {
    // Order matters: both paddings come before clip and background, so they act as a transparent
    // outer margin. Clip before background keeps the white fill inside the 10-unit rounded
    // corners.
    val modifier = Modifier
        .padding(horizontal = customPadingLeft)
        .padding(bottom = customPadingLeft)
        .clip(RoundedCornerShape(10.aDp))
        .background(Color.White)

    // This padding is applied after the background, so it insets content 15 units inside the white
    // card, and spacedBy puts 15 units between the header and each entry.
    Column(
        modifier = modifier.padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(15.aDp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "跟进记录",
                color = Color.Black, fontSize = (16.aSp), fontWeight = FontWeight.Bold
            )
            // SpacerWeight pushes the two action labels and their divider to the right edge of the
            // header row.
            SpacerWeight()
            Text(
                "添加跟进+",
                Modifier.clickAlpha {
                    addFollowAction()
                },
                color = gray66,
                fontSize = (12.aSp)
            )
            Text(
                "  |  ",
                color = gray66,
                fontSize = (12.aSp)
            )

            Text(
                "查看全部 >",
                Modifier.clickAlpha {
                    toSeeAllFollow()
                },
                color = gray66,
                fontSize = (12.aSp)
            )
        }

        // Both a null list and an empty list show the placeholder text, so the else branch only
        // runs with at least one entry.
        if (data.followList.isNullOrEmpty()) {
            Text("暂无跟进记录", color = gray66, fontSize = (14.aSp))
        } else {
            // Every element is visited, but only indexes 0 and 1 produce UI. A list of five shows
            // the first two and skips the other three.
            data.followList?.forEachIndexed { index, it ->
                // Show at most two entries
                if (index < 2) {
                    Column(verticalArrangement = Arrangement.Top)
                    {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                it.userId_Title.default("--"),
                                color = Color.Black, fontSize = (14.aSp),
                                fontWeight = FontWeight.Bold
                            )
                            // The weighted spacer keeps the name on the left and the creation time
                            // on the right.
                            SpacerWeight()
                            Text(
                                it.createTime.default(""), color = grayAA,
                                fontSize = (12.aSp)
                            )
                        }
                        SpacerH(12.aDp)
                        // A remark longer than five lines is cut off at the fifth line and ends
                        // with an ellipsis.
                        Text(
                            it.textRemark.default("暂无描述"), color = gray66,
                            fontSize = (14.aSp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 5
                        )
                    }
                }
            }
        }
    }
}
