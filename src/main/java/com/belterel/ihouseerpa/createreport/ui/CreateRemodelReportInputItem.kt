/*
 * Builds the body of a remodel report form as one lazy list item. The form has three parts: a
 * white card with customer fields and reporter choosers, a grey divider strip with two images, and
 * a second card for choosing the company, followed by a submit button. Each shown value is read
 * from the CreateRemodelReportData given to the constructor. Text edits go to callback objects
 * built with the view model. Chooser rows pass click objects built with the focus manager or
 * navController. Submit gathers the focus manager, scope, view model, account state and onSuccess
 * into one click object.
 */
package com.belterel.ihouseerpa.createreport.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.PrefixChoose
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.ui.theme.grayF9

import kotlinx.coroutines.CoroutineScope

/**
 * List item content of the remodel report input form: customer, reporter and company sections plus submit button.
 */
internal class CreateRemodelReportInputItem(
    private val createRemodelReportData: CreateRemodelReportData,
    private val viewModel: CreateRemodelReportViewModel,
    private val focusManager: FocusManager,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val accountDelegate: State<Account?>,
    private val onSuccess: () -> Unit
) {
    /**
     * The class is called like a function, so the composable is named invoke; the lint suppression
     * allows that name. The LazyItemScope parameter is not read in this body, and the caller's
     * list scope decides where these children are placed.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(item: LazyItemScope) {

        // The first card has only its top corners rounded and no bottom padding. The divider strip
        // that follows supplies its rounded bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.aDp, topEnd = 10.aDp))
                .background(Color.White)
                .padding(start = 10.aDp, top = 17.aDp, end = 10.aDp),
            verticalArrangement = Arrangement.spacedBy(15.aDp)
        ) {
            InputHeader(R.mipmap.icon_one, "添加客户信息")
            // The shown text comes from createRemodelReportData on each composition. Typing only
            // reaches the view model through the name callback, so what is displayed depends on
            // how that data is rebuilt.
            PrefixInputField(
                "姓名：",
                "请输入客户姓名",
                createRemodelReportData.name.default(),
                onValueChange = CreateRemodelReportNameCallback(viewModel)
            )
            // The number keyboard only changes the soft keyboard layout. It does not filter what
            // the phone callback receives.
            PrefixInputField(
                "电话:",
                "请输入客户联系方式",
                createRemodelReportData.phone.default(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = CreateRemodelReportPhoneCallback(viewModel)
            )
            // The 200-character limit appears only in the placeholder text. Nothing in this
            // composable enforces it.
            PrefixInputField(
                "备注:",
                "请输入备注(最多200字)",
                createRemodelReportData.remark.default(),
                onValueChange = CreateRemodelReportRemarkCallback(viewModel)
            )
            InputHeader(R.mipmap.icon_two, "报备人信息")
            // The chosen organization's departName, or a prompt when none is set, goes in the
            // second argument, and the third argument stays empty. The company row further down
            // uses the opposite arrangement.
            PrefixChoose(
                "机构:",
                createRemodelReportData.organization?.departName ?: "请选择报备人所属机构",
                "",
                onClick = ChooseOrganizationClick(focusManager, navController)
            )
            // Unlike the organization row, this click object takes the current data and the view
            // model instead of the focus manager.
            PrefixChoose(
                "报备人:",
                createRemodelReportData.broker?.realname ?: "请选择报备人",
                "",
                onClick = ChooseBrokerClick(createRemodelReportData, viewModel, navController)
            )
        }
        // The strip is 70 tall. Two 30-tall white boxes cover its top and bottom, which leaves a
        // 10-tall grey band across the middle (70 − 30 − 30 = 10).
        Box(modifier = Modifier.background(grayF9).height(70.aDp)) {
            // This box's rounded bottom corners close the first card visually.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.aDp)
                    .clip(
                        shape = RoundedCornerShape(
                            bottomStart = 10.aDp,
                            bottomEnd = 10.aDp
                        )
                    )
                    .background(Color.White)
                    .align(Alignment.TopCenter)
            )
            // This box's rounded top corners open the second card, matching the rounded bottom
            // corners of the column below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.aDp)
                    .clip(shape = RoundedCornerShape(topStart = 10.aDp, topEnd = 10.aDp))
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
            )
            // The image is 10 wide and 33 tall and centred vertically at the start edge, so it
            // sits across the grey band and overlaps both white boxes. It is marked decorative for
            // accessibility.
            Image(
                modifier = Modifier
                    .padding(start = 10.aDp)
                    .size(width = 10.aDp, height = 33.aDp)
                    .align(Alignment.CenterStart),
                painter = painterResource(R.mipmap.lj),
                contentDescription = null,
            )
            // This is the mirror image at the end edge, drawn from the same resource.
            Image(
                modifier = Modifier
                    .padding(end = 10.aDp)
                    .size(width = 10.aDp, height = 33.aDp)
                    .align(Alignment.CenterEnd),
                painter = painterResource(R.mipmap.lj),
                contentDescription = null,
            )
        }
        // A top padding of only 3 continues the white of the bottom box above it. Only the bottom
        // corners are rounded here.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 10.aDp, bottomStart = 10.aDp))
                .background(Color.White)
                .padding(start = 10.aDp, top = 3.aDp, end = 10.aDp, bottom = 21.aDp),
            verticalArrangement = Arrangement.spacedBy(15.aDp)
        ) {
            InputHeader(R.mipmap.icon_three, "装修公司")
            // The fixed prompt is the second argument, and the selected company's departName goes
            // in the third. The click object is ChooseBankClick, built from the focus manager and
            // navController.
            PrefixChoose(
                "公司:",
                "请选择装修公司",
                createRemodelReportData.sys?.departName.default(),
                onClick = ChooseBankClick(focusManager, navController)
            )
        }
        Spacer(modifier = Modifier.height(30.aDp))
        // SubmitClick is built inside the onClick lambda and called at once, so a new instance is
        // made on every press rather than once per composition.
        Button(
            onClick = {
                SubmitClick(
                    focusManager,
                    scope,
                    viewModel,
                    accountDelegate,
                    onSuccess
                )()
                      },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.aDp),
            content = {
                Text(
                    text = "提交",
                    style = TextStyle(
                        color = White,
                        fontSize = 16.aSp,
                        fontWeight = FontWeight(weight = 500)
                    )
                )
            }
        )
        // This bottom spacer leaves room under the button at the end of the list item.
        Spacer(modifier = Modifier.height(44.aDp))
    }
}
