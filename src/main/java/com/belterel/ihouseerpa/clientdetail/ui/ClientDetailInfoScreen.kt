/*
 * Renders a client's basic-info card from a ClientDetail.Item: a white rounded panel with a bold
 * heading, four rows of paired label/value cells, then two full-width label/value rows. Each value
 * is passed to default_ together with a placeholder: "--" for most fields and a no-remark text for
 * the remark. The paired cells are RowScope extensions that take equal weight, so two cells share
 * one row's width. The full-width rows use a separate composable that can be called directly from
 * the Column.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.redE8

/**
 * 基本信息
 */
@Composable
fun ClientDetailInfoScreen(
    data: ClientDetail.Item,
) {
    // Modifier order matters here: the first two paddings come before clip and background, so they
    // form an outer margin outside the white card. The final padding(15) comes after the
    // background, so it is inner spacing inside the card. The vertical padding is 0, so only the
    // bottom margin separates this card from what follows.
    Column(
        modifier = Modifier
            .padding(horizontal = customPadingLeft, vertical = 0.dp)
            .padding(bottom = customPadingLeft)
            .clip(RoundedCornerShape(10.aDp))
            .background(color = Color.White)
            .padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(15.aDp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "基本信息",
            color = Color.Black,
            fontSize = 16.aSp,
            fontWeight = FontWeight.Bold,
        )

        // The row holds two weight(1f) cells with a 12 aDp spacer between them, so each cell gets
        // half of the remaining width. Because the weighted cells leave no free space, Start here
        // and SpaceEvenly in the later rows give the same layout.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            ClientDetailContentItem(prefix = "报价", data = data.totalprice.default_("--"))
            SpacerW(12.aDp)
            ClientDetailContentItem(prefix = "类型", data = data.type_Title.default_("--"))
        }


        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            ClientDetailContentItem(prefix = "面积", data = data.acreage.default_("--"))
            SpacerW(12.aDp)
            ClientDetailContentItem(prefix = "楼层", data = data.floor.default_("--"))
        }

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            ClientDetailContentItem(prefix = "目的", data = data.aim_Title.default_("--"))
            SpacerW(12.aDp)
            ClientDetailContentItem(prefix = "装修", data = data.furnish_Title.default_("--"))
        }

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            ClientDetailContentItem(prefix = "户型", data = data.houseType_Title.default_("--"))
            SpacerW(12.aDp)
            ClientDetailContentItem(prefix = "区域", data = data.area_Title.default_("--"))
        }

        ClientDetailContentSingleItem(prefix = "小区", data = data.community_Title.default_("--"))
        // The remark falls back to a sentence rather than "--", because it is shown as a
        // full-width line rather than a short cell value.
        ClientDetailContentSingleItem(prefix = "备注", data = data.remark.default_("暂无备注"))


    }
}


/**
 * The RowScope receiver lets this composable use weight(1f), so it can only be called inside a
 * Row. Its label has a fixed 55 aDp width, so values line up across rows. When isBlack is false,
 * the value is drawn in redE8; every call shown keeps the default, black.
 */
@Composable
fun RowScope.ClientDetailContentItem(
    prefix: String,
    data: String,
    isBlack: Boolean = true,
) {
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier.width(55.aDp),
            text = prefix,
            color = grayAA,
            fontSize = 14.aSp,
        )
        // weight(1f) inside the inner Row gives the value whatever width the 55 aDp label leaves,
        // so long text wraps instead of pushing past the cell.
        Text(
            modifier = Modifier.weight(1f),
            text = data,
            color = if (isBlack) Color.Black else redE8,
            fontSize = 14.aSp,
        )
    }
}

/**
 * This composable uses the same label and value layout as ClientDetailContentItem but needs no
 * RowScope. Its own Row is not weighted by a parent, so it is used for fields that occupy a whole
 * line, such as the community and the remark.
 */
@Composable
fun ClientDetailContentSingleItem(
    prefix: String,
    data: String,
    isBlack: Boolean = true,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier.width(55.aDp),
            text = prefix,
            color = grayAA,
            fontSize = 14.aSp,
        )
        Text(
            modifier = Modifier.weight(1f),
            text = data,
            color = if (isBlack) Color.Black else redE8,
            fontSize = 14.aSp,
        )
    }
}
