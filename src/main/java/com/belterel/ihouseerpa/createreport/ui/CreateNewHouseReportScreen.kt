/*
 * Builds the new-house report form screen: form state comes from a Hilt view model as
 * lifecycle-aware flows, and JSON results stored under keys in the current back-stack entry's
 * arguments are parsed and pushed into that model. A lazy column draws the form over a header
 * image and under a top bar. Two modal bottom sheets write their picks back through the model: one
 * for visit date and time, one for visitor count. The top-level helpers build the date, hour and
 * minute option lists for the date sheet, and ProjectItemUI draws one chosen project card with
 * delete, rule and visit-time rows.
 */
package com.belterel.ihouseerpa.createreport.ui

import kotlin.jvm.internal.Ref
import com.belterel.ihouseerpa.common.ext.writableArguments
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.getFormatString
import com.belterel.ihouseerpa.common.ext.plusDays
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.createreport.viewmodel.Broker
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel
import com.belterel.ihouseerpa.report.ui.ReportDatePickerBottomSheet
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF9
import com.belterel.ihouseerpa.ui.theme.redE8
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import java.util.Date
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateNewHouseReportScreen(
    navController: NavController,
    fromBuilding: ChooseProjectItem?
) {
    val viewModel = LocalIHouseERPAppViewModel.current
    val account = viewModel.account.collectAsStateWithLifecycle()
    val systemUiController = rememberSystemUiController()
    // Assigned during composition, so light status-bar icons are requested again on every
    // recomposition of this screen.
    systemUiController.statusBarDarkContentEnabled = false
    val lazyListState = rememberLazyListState()


    // Rejecting HalfExpanded in confirmValueChange means the sheet only moves between Hidden and
    // Expanded, even when a drag would settle half-way.
    val datePickerBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )


    // Configured the same way as the date sheet, so it only moves between Hidden and Expanded.
    val personaCountBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )


    // A plain mutable holder, not remembered, that starts as fromBuilding. LazyColumnContent gets
    // the same instance that the date sheet's callback reads. Whatever item sits in element when a
    // time is confirmed is the project whose date gets updated.
    val currentDatePickerItem = Ref.ObjectRef<ChooseProjectItem?>().apply { element = fromBuilding }
    val scope = rememberCoroutineScope()
    val model = hiltViewModel<CreateNewHouseReportViewModel>()

    // Called straight from composition, so it runs again on each recomposition of this screen, not
    // only on first entry.
    model.initFromBuilding(fromBuilding)

    val name = model.name.collectAsStateWithLifecycle()
    val phone = model.phone.collectAsStateWithLifecycle()
    val visitNum = model.visitNum.collectAsStateWithLifecycle()
    val remark = model.remark.collectAsStateWithLifecycle()
    val organization = model.organization.collectAsStateWithLifecycle()
    val chooseBroker = model.broker.collectAsStateWithLifecycle()
    val itemVoList = model.itemVoList.collectAsStateWithLifecycle()
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    // Reading the back-stack entry as state subscribes this screen to it. A missing key turns into
    // an empty string below.
    val flag = navController.currentBackStackEntryAsState().value
    val projects = flag?.arguments?.getString("SelectedProjects") ?: ""
    val organizationJson = flag?.arguments?.getString("ChooseOrganization") ?: ""
    val broker = flag?.arguments?.getString("ChooseUser") ?: ""
    // Gson returns null for empty input, so each of these let blocks runs only when its key
    // actually held JSON.
    Gson().fromJson<List<ChooseProjectItem>>(
        projects,
        object : TypeToken<List<ChooseProjectItem>>() {}.type
    )?.let {
        // The parsed list replaces the model's selection. The key is then removed so later
        // recompositions do not parse and apply the same list again. The list scrolls to item
        // index 2 after the removal, inside the same coroutine.
        model.setSeletedProjects(it)
        scope.launch {
            flag?.writableArguments?.remove("SelectedProjects")
            lazyListState.animateScrollToItem(2, 0)
        }
    }
    // Same pattern as the project list: parse, clear the key so it is applied once, and hand the
    // result to the model. No scroll happens here.
    Gson().fromJson(
        organizationJson,
        OrganizationItem::class.java
    )?.let {
        scope.launch {
            flag?.writableArguments?.remove("ChooseOrganization")
        }
        model.setOrganization(it)
    }
    // Handles the chosen user the same way: it is parsed as a Broker, the key is cleared, and the
    // result is stored in the model.
    Gson().fromJson(
        broker,
        Broker::class.java
    )?.let {
        scope.launch {
            flag?.writableArguments?.remove("ChooseUser")
        }
        model.setBroker(it)
    }
    val focusManager = LocalFocusManager.current


    // These option lists are rebuilt on every recomposition. getDates() always yields 101 entries
    // starting from today.
    val datePickerList = getDates()

    val hours = getHours()

    val minutes = getMinutes()


    val myContentWithMessageBarState = rememberMyMessageBarState()

    MyContentWithMessageBar(
        modifier = Modifier.navigationBarsPadding(),
        messageBarPosition = MessageBarPosition.BOTTOM,
        messageBarState = myContentWithMessageBarState,
        errorMaxLines = 3,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = grayF9)
                .imePadding()
        ) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.aDp),
                painter = painterResource(id = R.mipmap.bg_xfbb_create),
                contentDescription = null
            )
            LazyColumn(
                state = lazyListState,
                modifier = Modifier
                    .padding(
                        start = customPadingLeft,
                        top = 172.aDp,
                        end = customPadingRight
                    )
                    .clip(RoundedCornerShape(10.aDp)),
            ) {
                // LazyColumnContent returns a LazyListScope extension. Invoking it with this adds
                // its items to this column, and it receives the shared date holder and both sheet
                // states.
                LazyColumnContent(
                    name,
                    model,
                    phone,
                    visitNum,
                    focusManager,
                    scope,
                    personaCountBottomSheetState,
                    remark,
                    organization,
                    navController,
                    chooseBroker,
                    myContentWithMessageBarState,
                    itemVoList,
                    currentDatePickerItem,
                    datePickerBottomSheetState,
                    account
                )(this)
            }

            MyTopBar(
                modifier = Modifier.statusBarsPadding(),
                title = "新房报备",
                backgroundColor = Color.White,
                onBack = { navController.popBackStack() }
            )
        }
    }

    // startDate 0 points at today, because entry 0 of getDates() is the current day.
    ReportDatePickerBottomSheet(
        bottomSheetState = datePickerBottomSheetState,
        dates = datePickerList,
        startDate = 0,
        hours = hours,
        startHouse = 9,
        minutes = minutes,
        startMinute = 0
    ) { selected ->
        currentDatePickerItem.element?.let {
            // Each selected pair's label is joined in sheet order: date, hour, minute. For example
            // "yyyy-MM-dd" with "09时" and "05分" gives "yyyy-MM-dd 09时:05分", which the replaces
            // below reduce to "yyyy-MM-dd 09:05".
            val visitTime = selected[0].second + " " + selected[1].second + ":" + selected[2].second
            model.updateProjectDate(
                item = it,
                date = visitTime.replace("时", "").replace("分", "")
            )
        }
    }

    // 选择人数
    ReportPersonaCountBottomSheet(
        bottomSheetState = personaCountBottomSheetState,
        startIndex = if (visitNum.value == null) 0 else visitNum.value!! - 1,
        selectedHandle = {
            model.setVisitNum(it + 1)
        })


    // Sits outside the message-bar content so it is shown from the model's loading state
    // regardless of the form layout.
    LoadingBottomSheet(loadingState = loadingState)
}

/**
 * Draws a section title: a 17dp icon, an 18dp gap, then bold 16sp text, centred vertically in one
 * row.
 */
@Composable
fun InputHeader(icon: Int, text: String) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(17.aDp),
            painter = painterResource(id = icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(18.aDp))
        Text(
            text = text,
            fontSize = 16.aSp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Builds 101 date options for today and the next 100 days. The key equals the day offset, so key 0
 * is today and key 100 is today plus 100 days, each formatted as yyyy-MM-dd.
 */
fun getDates(): MutableList<Pair<Int, String>> {
    val datePickerList = mutableListOf<Pair<Int, String>>()
    val currentDate = Date()
    for (i in 0..100) {
        val dateString = currentDate.plusDays(i).getFormatString("yyyy-MM-dd")
        datePickerList.add(Pair(i, dateString))
    }
    return datePickerList
}

// 带今天的日期列表
fun getDates(before: Int, after: Int): MutableList<Pair<Int, String>> {
    // Spans before + after + 1 days, and entry i is today shifted by i - before. For example, with
    // before = 2 and after = 3 there are 6 entries, index 0 is two days ago, and index 2 is today.
    // Inserting at index i appends, because the list size equals i on each pass.
    val datePickerList = mutableListOf<Pair<Int, String>>()
    val currentDate = Date()
    for (i in 0..before + after) {
        val dateString = currentDate.plusDays(i - before).getFormatString("yyyy-MM-dd")
        datePickerList.add(i, Pair(i, dateString))
    }
    return datePickerList
}

/**
 * Yields 24 entries with values 1 through 24 and two-digit labels "01时" to "24时". There is no
 * "00时" entry, so an entry's value matches its hour label, not its list index.
 */
fun getHours(): MutableList<Pair<Int, String>> {
    val hours = mutableListOf<Pair<Int, String>>()
    for (i in 1..24) {
        if (i < 10) {
            hours.add(hours.size, Pair(i, "0${i}时"))
        } else {
            hours.add(hours.size, Pair(i, i.toString() + "时"))
        }
    }
    return hours
}

/**
 * Yields 60 entries with values 0 through 59 and two-digit labels "00分" to "59分", so here value
 * and index are equal.
 */
fun getMinutes(): MutableList<Pair<Int, String>> {
    val minutes = mutableListOf<Pair<Int, String>>()
    for (i in 0..59) {
        if (i < 10) {
            minutes.add(minutes.size, Pair(i, "0$i" + "分"))
        } else {
            minutes.add(minutes.size, Pair(i, i.toString() + "分"))
        }
    }
    return minutes
}

/**
 * Renders one selected project as a fixed-size card. The delete icon and the visit-time row hand
 * the item back to the caller, while the rule row only flips a local dialog flag.
 */
@Composable
fun ProjectItemUI(
    item: ChooseProjectItem,
    deleteAction: (ChooseProjectItem) -> Unit,
    chooseDateAction: (ChooseProjectItem) -> Unit
) {
    // Remembered per card, so the open or closed state of the commission dialog survives
    // recomposition.
    val openDialog = remember { mutableStateOf(false) }

    Column(modifier = Modifier
        .size(324.5.aDp, 112.aDp)
        .clip(RoundedCornerShape(5.aDp))
        .background(color = grayF9)
        .padding(horizontal = 10.aDp, vertical = 15.aDp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier, verticalAlignment = Alignment.Top) {
            Text(text = item.text.default("--"), fontSize = 14.aSp, fontWeight = FontWeight.Bold)
            SpacerWeight()
            Icon(
                modifier = Modifier
                    .size(20.aDp)
                    .clickAlpha {
                        deleteAction(item)
                    },
                imageVector = Icons.Outlined.Delete,
                contentDescription = null,
                tint = grayAA
            )
        }
        // Tapping this row sets the flag that CommissionCard reads. It only has a visible effect
        // when the item has a rule.
        Row(modifier = Modifier.clickAlpha { openDialog.value = true }, verticalAlignment = Alignment.Top) {
            Text(text = "佣金规则:  ", fontSize = 14.aSp)
            Text(
                text = item.getFirstRuleText,
                fontSize = 14.aSp,
                color = redE8
            )
            SpacerWeight()
            Icon(
                modifier = Modifier.size(15.aDp),
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = grayAA
            )
        }
        Row(
            modifier = Modifier.clickAlpha {
                chooseDateAction(item)
            },
            verticalAlignment = Alignment.Top
        ) {
            Text(text = "到访时间:  ", fontSize = 14.aSp)
            // While visitDate is null or empty, the placeholder "请选择时间" is shown in gray. Once a
            // date is set, it is shown in black.
            Text(
                text = item.visitDate.default("").ifEmpty { "请选择时间" },
                fontSize = 14.aSp,
                color = if (item.visitDate.isNullOrEmpty()) gray99 else Color.Black
            )
            SpacerWeight()
            Icon(
                modifier = Modifier.size(15.aDp),
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = grayAA
            )
        }
    }
    // CommissionCard is composed only for items with a non-null rule, and it shares the openDialog
    // flag so it can show and dismiss the dialog.
    item.rule?.let {
        CommissionCard(it, openDialog)
    }
}
