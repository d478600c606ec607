package com.belterel.ihouseerpa.createclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayEC
import com.belterel.ihouseerpa.ui.theme.grayF5

/**
 * Form body for creating or editing a client, laid out as three padded columns separated by
 * spacers. It is an extension on LazyItemScope, so it is meant to be emitted as one item of a lazy
 * list. Every field shows client's current value. A null client renders all fields empty through
 * default().
 */
@Composable
fun LazyItemScope.CreateClientFormItem(
    client: ClientDetail.Item?,
    oldClient: ClientDetail.Item?,
    viewModel: CreateClientViewModel,
    navController: NavController
) {
    // Shared by both section titles and converted with aSp at each use, so changing it resizes
    // both headings together.
    val titleSize = 16
    Column(
        modifier = Modifier.padding(horizontal = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //基本信息
        Text(
            text = "基本信息",
            modifier = Modifier.padding(top = 30.aDp, bottom = 20.aDp),
            fontSize = titleSize.aSp,
            fontWeight = FontWeight.Bold
        )

        // Text fields push edits to viewModel through the *Changed wrappers. The pickers below
        // instead navigate through navController, so their values come back by whatever screen
        // they open, not from this composable.
        CreateClientPrefixInputField(
            name = "姓名" ,
            hint = "请输入姓名",
            value = client?.name.default(),
            valueChanged = NameChanged(viewModel)
        )
        Divider(color = grayEC)
        CreateClientPrefixInputField(
            name = "电话" ,
            hint = "请输入电话",
            value = client?.phone.default(),
            valueChanged = PhoneChanged(viewModel)
        )
        Divider(color = grayEC)
        // The adviser picker is locked only when oldClient is null, that is, when there is no
        // existing client being edited. Passing a non-null oldClient unlocks it.
        CreateClientPrefixChoose(
            name = "严选顾问",
            hint = "请选择严选顾问",
            value = client?.userId_Title.default(),
            onClick = UserIdChoose(navController = navController),
            isLock = oldClient == null
        )
        Divider(color = grayEC)
        CreateClientPrefixChoose(
            name = "来源" ,
            hint = "请选择",
            value = client?.source_Title.default(),
            onClick = SourceChoose(navController)
        )
        Divider(color = grayEC)

        //性别选择
        CreateClientSexChoose(
            checkedMale = client?.sex == "1",
            onCheckedChange = SexChanged(viewModel)
        )
        Divider(color = grayEC)
        PrefixInputField(
            prefix = "备注:" ,
            hint = "请输入备注(最多200字)",
            value = client?.remark.default(),
            backgroundColor = Color.Transparent,
            onValueChange = RemarkChanged(viewModel)
        )

    }
    // The top padding sits before background, so the 10.aDp gap above stays unpainted and only the
    // 10.aDp band below it is gray.
    Spacer(
        Modifier
            .padding(top = 10.aDp)
            .background(grayF5)
            .fillMaxWidth()
            .height(10.aDp)
    )//灰色间隔
    Column(
        modifier = Modifier.padding(horizontal = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //客户需求
        Text(
            text = "客户需求",
            modifier = Modifier.padding(top = 30.aDp, bottom = 20.aDp),
            fontSize = titleSize.aSp,
            fontWeight = FontWeight.Bold
        )

        //类型
        CreateClientPrefixChoose(
            name = "类型" ,
            hint = "请选择",
            value = client?.type_Title.default(),
            onClick = TypeChoose(navController)
        )
        Divider(color = grayEC)

        //区域
        CreateClientPrefixChoose(
            name = "区域" ,
            hint = "请选择",
            value = client?.area_Title.default(),
            onClick = AreaChoose(navController)
        )
        Divider(color = grayEC)
        // The hint asks for several communities separated by commas. The text is passed to
        // CommunityChanged as typed, with no splitting here.
        CreateClientPrefixInputField(
            name = "小区" ,
            hint = "请输入意向小区（多个请用逗号隔开）",
            value = client?.community.default(),
            valueChanged =  CommunityChanged(viewModel)
        )

        Divider(color = grayEC)

        //户型
        CreateClientPrefixChoose(
            name = "户型" ,
            hint = "请选择",
            value = client?.houseType_Title.default(),
            onClick = HouseTypeChoose(navController)
        )

        Divider(color = grayEC)

        //装修
        CreateClientPrefixChoose(
            name = "装修" ,
            hint = "请选择",
            value = client?.furnish_Title.default(),
            onClick = FurnishChoose(navController)
        )
        Divider(color = grayEC)

        //目的
        CreateClientPrefixChoose(
            name = "目的" ,
            hint = "请选择",
            value = client?.aim_Title.default(),
            onClick = AimChoose(navController)
        )
        Divider(color = grayEC)

    }
    // This spacer is white and has no top padding, unlike the gray one above. It reads as extra
    // whitespace between the requirement pickers and the range fields rather than as a section
    // break.
    Spacer(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(10.aDp)
    )//白色间隔
    // Each range row hands start and end to separate callbacks. Nothing here checks that the
    // minimum is not above the maximum.
    Column(
        modifier = Modifier.padding(horizontal = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //总价
        CreateClientRangeInputField(
            name = "总价",
            unit = "万",
            minHint = "最低",
            maxHint = "最高",
            valueStart = client?.totalpriceStart.default(),
            valueEnd = client?.totalpriceEnd.default(),
            onStartChanged = TotalPriceStartChanged(viewModel),
            onEndChanged = TotalPriceEndChanged(viewModel)
        )

        //面积
        CreateClientRangeInputField(
            name = "面积",
            unit = "㎡",
            minHint = "最低",
            maxHint = "最高",
            valueStart = client?.acreageStart.default(),
            valueEnd = client?.acreageEnd.default(),
            onStartChanged = AcreageStartChanged(viewModel),
            onEndChanged = AcreageEndChanged(viewModel)
        )

        CreateClientRangeInputField(
            name = "楼层",
            unit = "层",
            minHint = "最低",
            maxHint = "最高",
            valueStart = client?.floorStart.default(),
            valueEnd = client?.floorEnd.default(),
            onStartChanged = FloorStartChanged(viewModel),
            onEndChanged = FloorEndChanged(viewModel)
        )

    }
}
