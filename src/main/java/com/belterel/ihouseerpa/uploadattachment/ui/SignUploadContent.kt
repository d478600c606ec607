/*
 * Renders the signing section of an attachment upload form from an UploadSignData value, or a
 * placeholder while that value is null. When data is present, a column stacks five fixed-height
 * rows separated by inset dividers. Only the contract-number row reports taps, and only the
 * house-amount row accepts input. Both actions are handed back to the caller rather than handled
 * here, and a gray spacer closes the section in either state.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadSignData

/**
 * Holds no state of its own: every shown value is read from data on each composition, and user
 * actions leave only through the two callbacks.
 */
@Composable
fun SignUploadContent(
    data: UploadSignData?,
    chooseContractAction: () -> Unit,
    chooseHouseAmount: (String) -> Unit,
) {
    if (data == null) {
        // A fixed 275-aDp box keeps the section's height reserved while data is null, so content
        // below does not jump when data arrives.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(275.aDp),
            contentAlignment = Alignment.TopStart
        ) {
            FullScreenPlaceholder(false)
        }
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this row takes a click modifier, forwarding taps to chooseContractAction; the
            // sign-time and commission-rule rows below are display-only.
            UploadDateChooseItemScreen(
                modifier = Modifier
                    .clickAlpha(onClick = chooseContractAction)
                    .fillMaxWidth()
                    .height(55.aDp)
                    .padding(horizontal = customPadingLeft),
                title = "合同编号",
                placeholder = "请选择合同编号",
                text = data.sign_contract_num.default(),
                isShowIcon = false
            )
            // Each divider is 0.5 dp high, with the same horizontal padding as the rows, so the
            // lines line up with the row content instead of spanning the screen edge to edge.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = customPadingLeft),
                color = grayE5
            )
            UploadDateChooseItemScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.aDp)
                    .padding(horizontal = customPadingLeft),
                title = "签约时间",
                placeholder = "签约时间",
                text = data.sign_time.default(),
                isShowIcon = false
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = customPadingLeft),
                color = grayE5
            )

            UploadDateChooseItemScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.aDp)
                    .padding(horizontal = customPadingLeft),
                title = "分佣规则",
                placeholder = "分佣规则",
                text = data.standardTitle.default(),
                isShowIcon = false
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = customPadingLeft),
                color = grayE5
            )

            // Edits are passed to chooseHouseAmount, not kept here; the displayed text is re-read
            // from data.sign_house_amount each time this composes.
            UploadDateInputItemScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = customPadingLeft)
                    .height(55.aDp),
                title = "房款金额",
                placeholder = "请输入房款金额",
                text = data.sign_house_amount.default(),
                isEnable = true,

                onValueChange = chooseHouseAmount
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = customPadingLeft),
                color = grayE5
            )

            // Disabled with a no-op change handler, this row only shows sign_pre_amount and
            // changes only when a new data value comes in.
            UploadDateInputItemScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.aDp)
                    .padding(horizontal = customPadingLeft),
                title = "预结佣金额",
                placeholder = "预结佣金额",
                text = data.sign_pre_amount.default(),
                isEnable = false,
                onValueChange = {}
            )
        }
    }
    // Sits outside the if/else, so the 10-aDp gray band is drawn below both the placeholder and
    // the filled column.
    SpacerH(
        height = 10.aDp, modifier = Modifier
            .background(grayF6)
            .fillMaxWidth()
    )
}
