/*
 * Renders the whole report-entry form as one lazy-list item: a card of customer and reporter
 * fields, a decorative divider, a card of chosen projects, and a submit button. Every value shown
 * is read from the State objects passed in, and every edit or choice is handed to the view model,
 * a bottom sheet, or navigation. A field's text changes only after the view model updates the
 * state behind it. The date-picker flow depends on currentDatePickerItem being set before its
 * sheet opens.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.navigation.getChooseProjectScreenRoute
import com.belterel.ihouseerpa.navigation.getReportChooseUserScreenRoute
import com.google.gson.Gson
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.common.ui.PrefixChoose
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.createreport.viewmodel.Broker
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.ItemVoList
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.ui.theme.grayF9

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own. Every field is a reference shared with the caller, so each
 * recomposition reads the caller's latest state values, and the sheets and the scope are the
 * caller's own.
 */
class CreateNewHouseReportScreenItemContent(
    private val nameState: State<String>,
    private val viewModel: CreateNewHouseReportViewModel,
    private val phoneState: State<String>,
    private val visitNumState: State<Int?>,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val personaCountBottomSheetState: ModalBottomSheetState,
    private val remarkState: State<String>,
    private val organizationState: State<OrganizationItem?>,
    private val navController: NavController,
    private val brokerState: State<Broker?>,
    private val messageBarState: MyMessageBarState,
    private val itemVoListState: State<ItemVoList>,
    private val currentDatePickerItem: Ref.ObjectRef<ChooseProjectItem?>,
    private val datePickerBottomSheetState: ModalBottomSheetState,
    private val accountState: State<Account?>
) {
    /**
     * Declared as an operator extension on LazyItemScope, so an instance can only be rendered by
     * calling it from inside a lazy-list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Customer and reporter section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.aDp, topEnd = 10.aDp))
                .background(color = Color.White)
                .padding(start = 10.aDp, top = 17.aDp, end = 10.aDp),
            verticalArrangement = Arrangement.spacedBy(15.aDp)
        ) {
            InputHeader(R.mipmap.icon_one, "\u6dfb\u52a0\u5ba2\u6237\u4fe1\u606f")
            PrefixInputField(
                "\u59d3\u540d\uff1a",
                "\u8bf7\u8f93\u5165\u5ba2\u6237\u59d3\u540d",
                nameState.value
            ) {
                // A new SetHouseNameAction is built for each change and applied to the new text.
                // The field shows nameState.value, so typing appears only once the view model
                // updates that state.
                SetHouseNameAction(viewModel)(it)
            }
            // The number keyboard type only changes the soft keyboard the user sees. The entered
            // text still goes through SetPhoneAction like the other fields.
            PrefixInputField(
                "\u7535\u8bdd:",
                "\u8bf7\u8f93\u5165\u5ba2\u6237\u8054\u7cfb\u65b9\u5f0f",
                phoneState.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            ) {
                SetPhoneAction(viewModel)(it)
            }
            PrefixChoose(
                "\u4eba\u6570:",
                "\u8bf7\u9009\u62e9\u5230\u8bbf\u4eba\u6570",
                if (visitNumState.value == null) "" else "${visitNumState.value}\u4eba"
            ) {
                // Focus is cleared first so any active text field lets go and its keyboard closes
                // before the sheet opens. show() suspends, so it runs in the shared scope.
                focusManager.clearFocus()
                scope.launch { personaCountBottomSheetState.show() }
            }
            PrefixInputField(
                "\u5907\u6ce8:",
                "\u8bf7\u8f93\u5165\u5907\u6ce8(\u6700\u591a200\u5b57)",
                remarkState.value
            ) {
                SetRemarkAction(viewModel)(it)
            }
            InputHeader(R.mipmap.icon_two, "\u62a5\u5907\u4eba\u4fe1\u606f")
            // The chosen organization's departName is passed in the placeholder position and the
            // value is left empty. Until an organization is picked, the prompt text shows in that
            // slot instead.
            PrefixChoose(
                "\u673a\u6784:",
                organizationState.value?.departName ?: "\u8bf7\u9009\u62e9\u62a5\u5907\u4eba\u6240\u5c5e\u673a\u6784",
                ""
            ) {
                focusManager.clearFocus()
                // Navigates with a fixed route string, unlike the reporter and project choosers,
                // which build their routes through helper functions.
                navController.navigate("reportChooseOrganizationScreenRoute")
            }
            PrefixChoose(
                "\u62a5\u5907\u4eba:",
                brokerState.value?.realname ?: "\u8bf7\u9009\u62e9\u62a5\u5907\u4eba",
                ""
            ) {
                focusManager.clearFocus()
                // Copied into a local value because State.value cannot be smart-cast. The null
                // check below then narrows organization for the navigate call.
                val organization = organizationState.value
                if (organization == null) {
                    // With no organization chosen, only a message is shown and no navigation
                    // happens, because the reporter list depends on the organization's code.
                    messageBarState.showMessage("\u8bf7\u9009\u62e9\u62a5\u5907\u4eba\u6240\u5c5e\u673a\u6784")
                } else {
                    // A null orgCode is passed to the route builder as an empty string.
                    navController.navigate(getReportChooseUserScreenRoute(organization.orgCode ?: ""))
                }
            }
        }

        // Divider between the two cards
        Box(
            modifier = Modifier
                .background(color = grayF9)
                .height(70.aDp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 70-high grey box holds two 30-high white strips, leaving a 10-high grey gap
            // between them. This top strip rounds off the bottom of the first card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.aDp)
                    .clip(RoundedCornerShape(bottomStart = 10.aDp, bottomEnd = 10.aDp))
                    .background(color = Color.White)
                    .align(Alignment.TopCenter),
            )
            // This bottom strip opens the top of the second card. The card's column itself only
            // rounds its bottom corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.aDp)
                    .clip(RoundedCornerShape(topStart = 10.aDp, topEnd = 10.aDp))
                    .background(color = Color.White)
                    .align(Alignment.BottomCenter),
            )
            // Drawn at each edge, vertically centered and 33 high, so the image spans the grey gap
            // and overlaps both white strips.
            Image(
                painter = painterResource(id = R.mipmap.lj),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.aDp)
                    .size(10.aDp, 33.aDp)
                    .align(Alignment.CenterStart),
            )
            Image(
                painter = painterResource(id = R.mipmap.lj),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 10.aDp)
                    .size(10.aDp, 33.aDp)
                    .align(Alignment.CenterEnd),
            )
        }

        // Project section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 10.aDp, bottomEnd = 10.aDp))
                .background(color = Color.White)
                .padding(start = 10.aDp, top = 3.aDp, end = 10.aDp, bottom = 21.aDp),
            verticalArrangement = Arrangement.spacedBy(15.aDp)
        ) {
            InputHeader(R.mipmap.icon_three, "\u62a5\u5907\u9879\u76ee")
            PrefixChoose("\u697c\u76d8:", "\u8bf7\u9009\u62e9\u697c\u76d8", "") {
                focusManager.clearFocus()
                // The currently chosen projects are serialized to JSON with Gson and embedded in
                // the route, so the chooser screen receives the existing selection.
                navController.navigate(getChooseProjectScreenRoute(Gson().toJson(itemVoListState.value.data)))
            }
            // Draws one ProjectItemUI per chosen project in list order. An empty list renders only
            // the header and the chooser.
            for (item in itemVoListState.value.data) {
                ProjectItemUI(
                    item,
                    DeleteProjectAction(viewModel),
                    {
                        // The item is stored before the sheet opens, so whatever handles the date
                        // picked in that sheet can tell which project it belongs to. Showing the
                        // sheet first would leave the previous item in place.
                        currentDatePickerItem.element = it
                        scope.launch { datePickerBottomSheetState.show() }
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(30.aDp))
        // Clears focus so a field still being edited stops editing before submission. The report
        // action then runs in the shared scope because it is called from a coroutine.
        Button(
            onClick = {
                focusManager.clearFocus()
                scope.launch {
                    createReportAction(viewModel, accountState, navController)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.aDp)
        ) {
            Text(text = "\u63d0\u4ea4")
        }
        // Bottom spacing after the button, keeping it clear of the end of the list.
        Spacer(modifier = Modifier.height(44.aDp))
    }
}
