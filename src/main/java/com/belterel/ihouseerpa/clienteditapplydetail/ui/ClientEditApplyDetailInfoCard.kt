/*
 * Renders one white, rounded card listing a client record's fields for an edit request, showing
 * either the old or the new version depending on isNew. Each field passes a label, the value (or a
 * placeholder when the value is null) and a comparison flag to the shared detail item composables.
 * The flag compares the same field of oldData and newData, so the new-side card can tell apart
 * fields the edit changed. Fields are laid out two per row, and the last three each take a full
 * row.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.clientdetail.ui.ClientDetailContentItem
import com.belterel.ihouseerpa.clientdetail.ui.ClientDetailContentSingleItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * With isNew false, every flag is true, whatever the data. Example: old totalprice "100" and new
 * "120" with isNew true shows "120" and passes false, while isNew false shows "100" and passes
 * true. If both items are null, every value falls back to its placeholder and every flag is true,
 * because null == null. If only oldData is null, any non-null new field passes false.
 */
@Composable
fun ClientEditApplyDetailInfoCard(
    title: String,
    isNew: Boolean,
    oldData: ClientDetail.Item?,
    newData: ClientDetail.Item?
) {
    // Values come from the new data when isNew; the flag passed to each item is false only for changed fields.
    val current = if (isNew) newData else oldData
    // The two outer paddings come before clip and background, so that margin stays outside the
    // rounded white area. The final 15-unit padding comes after the background, so it insets the
    // content inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = customPadingLeft)
            .padding(bottom = customPadingLeft)
            .clip(RoundedCornerShape(10.aDp))
            .background(color = Color.White)
            .padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(15.aDp)
    ) {
        Text(
            text = title,
            color = Color.Black,
            fontSize = 16.aSp,
            fontWeight = FontWeight.Bold
        )
        // Each row pairs two fields with a 12-unit spacer between them.
        Row {
            // The same three-argument pattern repeats for every field below, each comparing only
            // its own property.
            ClientDetailContentItem(
                "报价",
                default_(current?.totalprice, "--"),
                !isNew || oldData?.totalprice == newData?.totalprice
            )
            SpacerW(12.aDp)
            ClientDetailContentItem(
                "类型",
                default_(current?.type_Title, "--"),
                !isNew || oldData?.type_Title == newData?.type_Title
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ClientDetailContentItem(
                "面积",
                default_(current?.acreage, "--"),
                !isNew || oldData?.acreage == newData?.acreage
            )
            SpacerW(12.aDp)
            ClientDetailContentItem(
                "楼层",
                default_(current?.floor, "--"),
                !isNew || oldData?.floor == newData?.floor
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ClientDetailContentItem(
                "目的",
                default_(current?.aim_Title, "--"),
                !isNew || oldData?.aim_Title == newData?.aim_Title
            )
            SpacerW(12.aDp)
            ClientDetailContentItem(
                "装修",
                default_(current?.furnish_Title, "--"),
                !isNew || oldData?.furnish_Title == newData?.furnish_Title
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ClientDetailContentItem(
                "户型",
                default_(current?.houseType_Title, "--"),
                !isNew || oldData?.houseType_Title == newData?.houseType_Title
            )
            SpacerW(12.aDp)
            ClientDetailContentItem(
                "区域",
                default_(current?.area_Title, "--"),
                !isNew || oldData?.area_Title == newData?.area_Title
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ClientDetailContentItem(
                "姓名",
                default_(current?.name, "--"),
                !isNew || oldData?.name == newData?.name
            )
            SpacerW(12.aDp)
            ClientDetailContentItem(
                "所属人",
                default_(current?.userId_Title, "--"),
                !isNew || oldData?.userId_Title == newData?.userId_Title
            )
        }
        // The phone, community and remark fields use the single-item composable, each on its own
        // line, with the same value-and-flag rule.
        ClientDetailContentSingleItem(
            "电话",
            default_(current?.phone, "--"),
            !isNew || oldData?.phone == newData?.phone
        )
        ClientDetailContentSingleItem(
            "小区",
            default_(current?.community_Title, "--"),
            !isNew || oldData?.community_Title == newData?.community_Title
        )
        // Unlike every other field, the remark falls back to its own placeholder text rather than
        // "--" when the chosen item or its remark is null.
        ClientDetailContentSingleItem(
            "备注",
            default_(current?.remark, "暂无备注"),
            !isNew || oldData?.remark == newData?.remark
        )
    }
}
