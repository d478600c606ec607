/*
 * Renders the loan report form as the content of one lazy list item. It draws a white card with
 * customer and reporter fields, a notched divider, a second card with project fields, and a submit
 * button. Every displayed value is read from createLoanReportData, and every edit or click goes to
 * a handler object built from the constructor's dependencies. The class keeps no state of its own,
 * so the form redraws from whatever createLoanReportData holds on each composition.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.PrefixChoose
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.ui.theme.grayF9

import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the screen's data, view model, navigation, focus, bottom sheet state, coroutine scope,
 * account and back callback so the invoke body can build handlers without passing them through
 * every call.
 */
internal class CreateLoanReportInputContent(
    private val createLoanReportData: CreateLoanReportData,
    private val viewModel: CreateLoanReportViewModel,
    private val focusManager: FocusManager,
    private val navController: NavController,
    private val bottomSheetHostState: MutableState<MyBottomSheetHostState>,
    private val scope: CoroutineScope,
    private val account: State<Account?>,
    private val onBack: () -> Unit
) {
    /**
     * Being an operator extension on LazyItemScope, this can only be invoked inside a lazy list
     * item. The first column is clipped with only its top corners rounded, and the last column
     * only its bottom corners, so both columns and the divider read as one card.
     */
    @Composable
    operator fun LazyItemScope.invoke() {

        // 信息输入区域第一部分
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.aDp, 10.aDp))
                .background(Color.White)
                .padding(start = 10.aDp, top = 17.aDp, end = 10.aDp),
            verticalArrangement = Arrangement.spacedBy(15.aDp),
            horizontalAlignment = Alignment.Start
        ) {
            // Section headers pair a numbered icon with a title; the icons one, two and three
            // follow the order of the sections.
            InputHeader(R.mipmap.icon_one, "添加客户信息")

            // Each input field shows the current value from createLoanReportData and sends edits
            // to a handler built on the view model. The field only reflects a change after the
            // data passed to this class is updated.
            PrefixInputField(
                "姓名：",
                "请输入客户姓名",
                createLoanReportData.name,
                onValueChange = CreateLoanReportNameSetter(viewModel)
            )

            // The numeric keyboard only limits what the soft keyboard offers; any further handling
            // of the phone value is left to PhoneInputHandler.
            PrefixInputField(
                "电话:",
                "请输入客户联系方式",
                createLoanReportData.phone,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = PhoneInputHandler(viewModel)
            )


            PrefixInputField(
                "备注:",
                "请输入备注(最多200字)",
                createLoanReportData.remark,
                onValueChange = RemarkInputHandler(viewModel)
            )

            InputHeader(R.mipmap.icon_two, "报备人信息")

            // When no organization is chosen, the placeholder text is passed in the value slot and
            // the third argument stays empty. The bank row below uses the opposite arrangement.
            PrefixChoose(
                "机构:",
                createLoanReportData.organization?.departName ?: "请选择报备人所属机构",
                "",
                onClick = OrganizationChooser(focusManager,navController)
            )

            // Unlike the organization chooser, the broker chooser also receives the form data and
            // the view model, not just navigation.
            PrefixChoose(
                "报备人:",
                createLoanReportData.broker?.realname ?: "请选择报备人",
                "",
                onClick = BrokerChooser(createLoanReportData,viewModel,navController)
            )
        }

        // 信息分割区域
        Box(
            Modifier
                .background(grayF9)
                .height(70.aDp),
            contentAlignment = Alignment.TopStart
        ) {
            // The divider is a 70-tall gray box with a 30-tall white strip at the top and another
            // at the bottom. This leaves a 10-tall gray gap. The top strip rounds its lower
            // corners and the bottom strip rounds its upper corners, which forms a notch.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(30.aDp)
                    .clip(RoundedCornerShape(bottomEnd = 10.aDp, bottomStart = 10.aDp))
                    .background(Color.White)
                    .align(Alignment.TopCenter)
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(30.aDp)
                    .clip(RoundedCornerShape(topEnd = 10.aDp, topStart = 10.aDp))
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
            )
            // Each side image is 33 tall and centered vertically, so it spans the 10-tall gray gap
            // between the two white strips.
            Image(
                painter = painterResource(id = R.mipmap.lj),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.aDp)
                    .size(10.aDp, 33.aDp)
                    .align(Alignment.CenterStart)
            )
            Image(
                painter = painterResource(id = R.mipmap.lj),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 10.aDp)
                    .size(10.aDp, 33.aDp)
                    .align(Alignment.CenterEnd)
            )
        }

        // 信息输入区域第二部分
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 10.aDp, bottomStart = 10.aDp))
                .background(Color.White)
                .padding(start = 10.aDp, top = 3.aDp, end = 10.aDp, bottom = 21.aDp),
            verticalArrangement = Arrangement.spacedBy(15.aDp),
            horizontalAlignment = Alignment.Start
        ) {
            InputHeader(R.mipmap.icon_three, "项目信息")

            PrefixInputField(
                "项目:",
                "请输入项目地址",
                createLoanReportData.itemAddress,
                onValueChange = ItemAddressInputHandler(viewModel)
            )


            // The house type code is mapped to a label. For example, "Y" shows 新房, "N" shows 二手房,
            // and null or any other code shows an empty value with the placeholder beside it.
            PrefixChoose(
                "类型:",
                "请选择房源类型",
                if (createLoanReportData.houseType == "Y") "新房" else if (createLoanReportData.houseType == "N") "二手房" else "",
                onClick = ShowBottomSheetAction(bottomSheetHostState,scope, viewModel)
            )

            // If there is no bank or no department name, the value goes through default() rather
            // than a literal placeholder like the one used for organization.
            PrefixChoose(
                "银行:",
                "请选择贷款银行",
                createLoanReportData.bank?.departName.default(),
                onClick = NavigateToChooseBankAction(focusManager,navController)
            )
        }

        // The 30 spacer above the button and the 44 spacer below it set the gaps around the submit
        // button.
        Spacer(modifier = Modifier.height(30.aDp))

        // 提交
        Button(
            onClick = SubmitLoanReportAction(focusManager,scope,viewModel,account,onBack),
            modifier = Modifier
                .fillMaxWidth()
                .height(45.aDp),
            content = { Text(text = "提交保存") }
        )

        Spacer(modifier = Modifier.height(44.aDp))
    }
}
