/*
 * Renders the subscription part of the attachment upload form as three tappable rows: building
 * number, room number and subscription time. Each row gets a label, a hint string and the current
 * value read from UploadSubscribeData. Taps go to callbacks supplied by the caller. Nothing here
 * changes data, so new values appear only when the caller passes updated data back in.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadSubscribeData

@Composable
fun SubscribeUploadContent(data: UploadSubscribeData,
                           chooseBuildingNumAction: () -> Unit,
                           chooseHouseNumAction:() -> Unit,
                           chooseDateAction:() -> Unit){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerH(15.aDp)

        // The click modifier comes before the size and padding, so the tap area covers the whole
        // full-width 55.aDp row, including its horizontal padding.
        UploadDateChooseItemScreen(
            modifier = Modifier
                .clickAlpha {
                    chooseBuildingNumAction()
                }
                .fillMaxWidth()
                .height(55.aDp)
                .padding(horizontal = customPadingLeft),
            "楼栋号",
            "请选择楼栋号",
            data.buildingNum?.text.default())

        UploadDateChooseItemScreen(
            modifier = Modifier
                .clickAlpha {
                    chooseHouseNumAction()
                }
                .fillMaxWidth()
                .height(55.aDp)
                .padding(horizontal = customPadingLeft),
            "房间号",
            "请选择房间号",
            data.houseNum?.text.default())

        // The subscription time is read directly from sub_time, while the other two rows read a
        // nested text field.
        UploadDateChooseItemScreen(
            modifier = Modifier
                .clickAlpha {
                    chooseDateAction()
                }
                .fillMaxWidth()
                .height(55.aDp)
                .padding(horizontal = customPadingLeft),
            "认购时间",
            "请选择认购时间",
            data.sub_time.default())
    }

    // This divider spacer sits outside the Column, so the caller's layout decides where it goes.
    SpacerH(10.aDp, Modifier
        .background(grayF6)
        .fillMaxWidth())
}
