/*
 * Compose card for one ClientDetail.ViewingItem inside a padded, rounded white box: a header row
 * with the client title and the date, then the viewed house, then the remark, then two text
 * buttons aligned to the end. The first button's click is an OpenAddViewingAction built from the
 * record and navController. The second navigates to the client-detail route for the record's
 * customerId. Both buttons take their content from TakeLookScreenSingletons.
 */
package com.belterel.ihouseerpa.client.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.navigation.getClientDetailScreenRoute
import com.belterel.ihouseerpa.takelook.ui.OpenAddViewingAction
import com.belterel.ihouseerpa.takelook.ui.TakeLookScreenSingletons
import com.belterel.ihouseerpa.ui.theme.brown51
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA

/**
 * One viewing record as a card: client, date, house viewed and remark, with 编辑带看 (the record in
 * the add-viewing screen) and 查看客源 (the client's detail screen).
 */
@Composable
fun ViewingItemCard(data: ClientDetail.ViewingItem, navController: NavController) {
    // Modifier order matters: the outer padding spaces the card from the screen edges, the clip
    // comes before the background so the white fill gets the rounded corners, and the last padding
    // insets the content.
    Column(
        modifier = Modifier
            .padding(horizontal = customPadingLeft)
            .fillMaxWidth()
            .clip(RoundedCornerShape(5.aDp))
            .background(Color.White)
            .padding(customPadingLeft)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(default_(data.customerId_Title, "--"), color = Color.Black, fontSize = 14.aSp, fontWeight = FontWeight.Bold)
            SpacerWeight()
            // Splits createTime on spaces and keeps only the first piece, so a value with a date
            // and then a time shows just the date. With no space the whole value shows, and a null
            // createTime passes null to default_.
            Text(default_(data.createTime?.split(" ")?.firstOrNull(), ""), color = grayAA, fontSize = 12.aSp)
        }
        SpacerH(12.aDp)
        // One line with no overflow setting, so a long house title is clipped at the edge rather
        // than ending in an ellipsis.
        Text("带看房源：${default_(data.proxyId_Title, "--")}", color = brown51, fontSize = 12.aSp, maxLines = 1)
        SpacerH(12.aDp)
        Text(default_(data.textRemark, "暂无描述"), color = gray66, fontSize = 14.aSp, maxLines = 5, overflow = TextOverflow.Ellipsis)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = OpenAddViewingAction(data, navController), content = TakeLookScreenSingletons.lambda3)
            TextButton(
                onClick = { navController.navigate(getClientDetailScreenRoute(data.customerId.default())) },
                content = TakeLookScreenSingletons.lambda4
            )
        }
    }
}
