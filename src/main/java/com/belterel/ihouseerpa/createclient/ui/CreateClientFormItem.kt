/*
 * Builds the client create/edit form as a single lazy list item, laid out as three padded columns
 * split by a gray and a white spacer: basic information, customer requirements, and
 * price/area/floor ranges. Every field reads its shown value from client, passing each nullable
 * property through default(), so a null client or a missing property can still be handed to the
 * field. Typed fields report edits through handler objects built from viewModel. Choice rows take
 * onClick handlers built from navController.
 */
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
 * client supplies every displayed value, while oldClient is read only once, by the adviser picker
 * below.
 */
@Composable
fun LazyItemScope.CreateClientFormItem(
    client: ClientDetail.Item?,
    oldClient: ClientDetail.Item?,
    viewModel: CreateClientViewModel,
    navController: NavController
) {
    // One size is used for both section headings and converted with aSp at each use, so the two
    // titles always match.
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

        // The field shows client's name as passed in, and edits go to a NameChanged handler built
        // from viewModel rather than to client itself. The other text fields follow the same
        // pattern.
        CreateClientPrefixInputField(
            prefix = "姓名" ,
            placeholder = "请输入姓名",
            value = client?.name.default(),
            onValueChange = NameChanged(viewModel)
        )
        Divider(color = grayEC)
        CreateClientPrefixInputField(
            prefix = "电话" ,
            placeholder = "请输入电话",
            value = client?.phone.default(),
            onValueChange = PhoneChanged(viewModel)
        )
        Divider(color = grayEC)
        // The adviser picker is enabled only for a new client (oldClient is null); an existing
        // client changes adviser through the transfer screen.
        CreateClientPrefixChoose(
            prefix = "严选顾问",
            placeholder = "请选择严选顾问",
            value = client?.userId_Title.default(),
            onClick = UserIdChoose(navController = navController),
            enabled = oldClient == null
        )
        Divider(color = grayEC)
        // Unlike the adviser row, this chooser passes no enabled argument, so it takes whatever
        // CreateClientPrefixChoose uses when that argument is left out.
        CreateClientPrefixChoose(
            prefix = "来源" ,
            placeholder = "请选择",
            value = client?.source_Title.default(),
            onClick = SourceChoose(navController)
        )
        // The sex chooser after this divider gets isMan true only when client.sex equals "1". A
        // null client or any other sex value passes false.
        Divider(color = grayEC)

        //性别选择
        CreateClientSexChoose(
            isMan = client?.sex == "1",
            onValueChange = SexChanged(viewModel)
        )
        Divider(color = grayEC)
        // Remark uses the shared PrefixInputField instead of CreateClientPrefixInputField. It
        // takes hint in place of placeholder and sets a transparent background explicitly.
        PrefixInputField(
            prefix = "备注:" ,
            hint = "请输入备注(最多200字)",
            value = client?.remark.default(),
            backgroundColor = Color.Transparent,
            onValueChange = RemarkChanged(viewModel)
        )

    }
    // padding comes before background, so the top 10.aDp is left unpainted and only the 10.aDp
    // band below it is gray. The spacer is 20.aDp tall in all and closes the basic-information
    // section.
    Spacer(
        Modifier
            .padding(top = 10.aDp)
            .background(grayF5)
            .fillMaxWidth()
            .height(10.aDp)
    )//灰色间隔
    // The second section repeats the first column's padding and alignment. It holds the
    // requirement rows, and each chooser's onClick handler is built from navController.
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
            prefix = "类型" ,
            placeholder = "请选择",
            value = client?.type_Title.default(),
            onClick = TypeChoose(navController)
        )
        Divider(color = grayEC)

        //区域
        CreateClientPrefixChoose(
            prefix = "区域" ,
            placeholder = "请选择",
            value = client?.area_Title.default(),
            onClick = AreaChoose(navController)
        )
        Divider(color = grayEC)
        // Community is the only free-text field in this section. The rule of separating several
        // communities with commas appears only in the placeholder, and the field hands its text to
        // CommunityChanged.
        CreateClientPrefixInputField(
            prefix = "小区" ,
            placeholder = "请输入意向小区（多个请用逗号隔开）",
            value = client?.community.default(),
            onValueChange =  CommunityChanged(viewModel)
        )

        Divider(color = grayEC)

        //户型
        CreateClientPrefixChoose(
            prefix = "户型" ,
            placeholder = "请选择",
            value = client?.houseType_Title.default(),
            onClick = HouseTypeChoose(navController)
        )

        Divider(color = grayEC)

        //装修
        CreateClientPrefixChoose(
            prefix = "装修" ,
            placeholder = "请选择",
            value = client?.furnish_Title.default(),
            onClick = FurnishChoose(navController)
        )
        Divider(color = grayEC)

        //目的
        CreateClientPrefixChoose(
            prefix = "目的" ,
            placeholder = "请选择",
            value = client?.aim_Title.default(),
            onClick = AimChoose(navController)
        )
        Divider(color = grayEC)

    }
    // This white band has no padding, so it is exactly 10.aDp tall, half the height of the gray
    // spacer above.
    Spacer(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(10.aDp)
    )//白色间隔
    // Each range row has separate min and max values and handlers. For example, total price reads
    // totalpriceStart and totalpriceEnd and reports to TotalPriceStartChanged and
    // TotalPriceEndChanged, with 万 shown as the unit suffix.
    Column(
        modifier = Modifier.padding(horizontal = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //总价
        CreateClientRangeInputField(
            prefix = "总价",
            suffix = "万",
            minPlaceholder = "最低",
            maxPlaceholder = "最高",
            minValue = client?.totalpriceStart.default(),
            maxValue = client?.totalpriceEnd.default(),
            onMinValueChange = TotalPriceStartChanged(viewModel),
            onMaxValueChange = TotalPriceEndChanged(viewModel)
        )

        //面积
        CreateClientRangeInputField(
            prefix = "面积",
            suffix = "㎡",
            minPlaceholder = "最低",
            maxPlaceholder = "最高",
            minValue = client?.acreageStart.default(),
            maxValue = client?.acreageEnd.default(),
            onMinValueChange = AcreageStartChanged(viewModel),
            onMaxValueChange = AcreageEndChanged(viewModel)
        )

        // The floor range is the last field of the form and, unlike the rows above it, has no
        // divider after it.
        CreateClientRangeInputField(
            prefix = "楼层",
            suffix = "层",
            minPlaceholder = "最低",
            maxPlaceholder = "最高",
            minValue = client?.floorStart.default(),
            maxValue = client?.floorEnd.default(),
            onMinValueChange = FloorStartChanged(viewModel),
            onMaxValueChange = FloorEndChanged(viewModel)
        )

    }
}
