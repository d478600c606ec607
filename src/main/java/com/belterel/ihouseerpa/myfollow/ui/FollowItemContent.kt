/*
 * Draws one follow record as an entry in a lazy list and asks the view model for more records as
 * the entry nears the end of the loaded data. An instance keeps the item list, the paging state
 * and the view model. The list calls it with an item scope and an index. It reads the item at that
 * index and shows a header row with the title on the left and the creation time pushed to the
 * right, then a remark of at most five lines, then a divider.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA

internal class FollowItemContent {
    private val items: List<ClientDetail.FollowItem>
    private val pagingState: MyPagingDataState<ClientDetail.FollowItem>
    private val viewModel: AllFollowViewModel

    constructor(
        items: List<ClientDetail.FollowItem>,
        pagingState: MyPagingDataState<ClientDetail.FollowItem>,
        viewModel: AllFollowViewModel,
    ) {
        this.items = items
        this.pagingState = pagingState
        this.viewModel = viewModel
    }


    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item: ClientDetail.FollowItem = items[index]
        // Request the next page once one of the last five items is shown
        if (index >= pagingState.items.size - 5) {
            // The threshold counts pagingState.items, not the items list read above. With 20
            // loaded items, indexes 15 to 19 request more.
            viewModel.loadMore()
        }
        val modifier: Modifier = Modifier.padding(customPadingLeft)
        Column(modifier = modifier) {
            val centerVertically: Alignment.Vertical = Alignment.CenterVertically
            Row(verticalAlignment = centerVertically) {
                Text(default(item.userId_Title, "--"), color = Color.Black, fontSize = 14.aSp, fontWeight = FontWeight.Bold)
                // The weighted spacer takes the free width, which keeps the time at the row's
                // right edge whatever the title's length.
                SpacerWeight()
                Text(default(item.createTime, ""), color = grayAA, fontSize = 12.aSp)
            }
            SpacerH(12.aDp)
            Text(default(item.textRemark, "\u6682\u65e0\u63cf\u8ff0"), color = gray66, fontSize = 14.aSp, overflow = TextOverflow.Ellipsis, maxLines = 5)
        }
        // The divider sits outside the padded Column, so customPadingLeft does not indent it.
        DividerH()
    }
}
