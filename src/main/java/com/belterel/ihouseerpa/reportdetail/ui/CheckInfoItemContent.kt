/*
 * Renders a rounded blue card that shows the last entry of the report detail's checkList: a title
 * row with that entry's time, then label and value rows for its user and message. Each value is
 * read through checkList?.lastOrNull(), so a null or empty list, or a null field, goes to default_
 * with the "--" placeholder.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

internal class CheckInfoItemContent(private val detail: ReportDetail) {
    
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Modifier order matters here: the first padding sits outside the clip and background and
        // acts as an outer margin, while the last padding insets the content inside the coloured
        // card.
        Column(
            modifier = Modifier
                .padding(customPadingLeft)
                .clip(RoundedCornerShape(10.aDp))
                .background(blue42)
                .padding(15.aDp)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "审核信息",
                    color = Color.White,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold,
                )
                // This weighted spacer takes all the leftover row width, which pushes the time
                // text to the right edge.
                Spacer(modifier = Modifier.weight(1F))
                // Only the last checkList entry is shown, and any earlier entries are ignored.
                Text(
                    text = detail.checkList?.lastOrNull()?.time.default_("--"),
                    color = Color.White,
                    fontSize = 12.aSp,
                )
            }
            Spacer(modifier = Modifier.height(20.aDp))
            Row(verticalAlignment = Alignment.Top) {
                // The fixed 55-unit label width keeps the values in this row and the next row
                // aligned in one column.
                Text(
                    text = "审核人",
                    modifier = Modifier.width(55.aDp),
                    color = Color.White,
                    fontSize = 14.aSp,
                )
                // weight(1F) gives the value the remaining width, so long text wraps inside the
                // row instead of overflowing it.
                Text(
                    text = detail.checkList?.lastOrNull()?.user.default_("--"),
                    modifier = Modifier.weight(1F),
                    color = Color.White,
                    fontSize = 14.aSp,
                )
            }
            Spacer(modifier = Modifier.height(18.aDp))
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "备注",
                    modifier = Modifier.width(55.aDp),
                    color = Color.White,
                    fontSize = 14.aSp,
                )
                Text(
                    text = detail.checkList?.lastOrNull()?.message.default_("--"),
                    modifier = Modifier.weight(1F),
                    color = Color.White,
                    fontSize = 14.aSp,
                )
            }
        }
    }
}
