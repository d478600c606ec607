/*
 * Builds the editable contract section of a remodel report detail screen as one lazy-list item: a
 * column of labelled input rows, a date picker row and a notes box. ContractFieldsContent is a
 * function object over LazyListScope, so an instance can be passed wherever a LazyColumn content
 * lambda is expected and invoked once per composition of that list. Every row reads its shown
 * value from the shared ContractData and gets its change callback from a helper built on the view
 * model and that same data object. Only the signing-time row uses the focus manager, bottom-sheet
 * state and coroutine scope kept by the constructor.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.PrefixChoose
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput

import kotlinx.coroutines.CoroutineScope

// ── Contract fields ────────────────────────────────────────────────────────

internal class ContractFieldsContent(
    private val data: ContractData,
    private val viewModel: RemodelReportDetailViewModel,
    private val focusManager: FocusManager,
    private val bottomSheetHostState: MutableState<MyBottomSheetHostState>,
    private val scope: CoroutineScope,
) : (LazyListScope) -> Unit {
    /**
     * Adds content to the receiving list scope rather than returning UI, so the caller decides
     * where in a larger LazyColumn the contract block appears relative to other sections.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // apply lets the item call resolve against the passed LazyListScope while the class's own
        // fields stay in reach inside the composable lambda.
        lazyColumn.apply {
            // The whole form is one list item, so all fields are composed, measured and scrolled
            // as a single unit instead of being recycled row by row.
            item {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each input row uses the same full width, 54.aDp height, side padding and
                    // 110.aDp label width, so labels line up in one column; only the label, hint,
                    // optional unit suffix, value and callback change from row to row.
                    PrefixInputField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "客户名称",
                        prefixWidth = 110.aDp,
                        hint = "请输入客户名称",
                        value = data.qdht_user_name.default(),
                        onValueChange = userNameChanged(viewModel, data)
                    )
                    // Padding comes before background in this chain, so the grey fill is drawn
                    // only inside the padded area, giving a thin divider inset to match the
                    // fields' side padding.
                    SpacerH(
                        height = 1.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = customPadingLeft)
                            .background(grayF6)
                    )
                    PrefixInputField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "装修地址",
                        prefixWidth = 110.aDp,
                        hint = "请输入装修地址",
                        value = data.qdht_address.default(),
                        onValueChange = addressChanged(viewModel, data)
                    )
                    SpacerH(
                        height = 1.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = customPadingLeft)
                            .background(grayF6)
                    )
                    // Building, unit and door rows pass a unit suffix shown after the typed value,
                    // which the address and customer-name rows leave out.
                    PrefixInputField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "楼栋号",
                        prefixWidth = 110.aDp,
                        hint = "请输入楼栋号",
                        unit = "栋",
                        value = data.qdht_building.default(),
                        onValueChange = buildingChanged(viewModel, data)
                    )
                    SpacerH(
                        height = 1.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = customPadingLeft)
                            .background(grayF6)
                    )
                    PrefixInputField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "单元号",
                        prefixWidth = 110.aDp,
                        hint = "请输入单元号",
                        unit = "单元",
                        value = data.qdht_unit.default(),
                        onValueChange = unitChanged(viewModel, data)
                    )
                    SpacerH(
                        height = 1.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = customPadingLeft)
                            .background(grayF6)
                    )
                    PrefixInputField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "门牌号",
                        prefixWidth = 110.aDp,
                        hint = "请输入门牌号",
                        unit = "室",
                        value = data.qdht_door_num.default(),
                        onValueChange = doorNumChanged(viewModel, data)
                    )
                    // A 10.dp divider with no horizontal padding spans the full width, marking the
                    // break between the address group and the amount group, unlike the 1.dp inset
                    // lines inside a group.
                    SpacerH(
                        height = 10.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(grayF6)
                    )
                    // The amount row shows a currency unit; whatever text is typed goes straight
                    // to the callback from totalAmountChanged with no parsing done here.
                    PrefixInputField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "合同总金额",
                        prefixWidth = 110.aDp,
                        hint = "请输入合同总金额",
                        unit = "元",
                        value = data.qdht_total_amount.default(),
                        onValueChange = totalAmountChanged(viewModel, data)
                    )
                    SpacerH(
                        height = 1.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = customPadingLeft)
                            .background(grayF6)
                    )
                    // A choose row takes a click instead of text input; showSheetAction receives
                    // the focus manager, bottom-sheet state and scope so the click handler can
                    // work with focus, the sheet host and coroutines, which plain text rows never
                    // need.
                    PrefixChoose(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.aDp)
                            .padding(horizontal = customPadingLeft),
                        prefix = "合同签订时间",
                        prefixWidth = 110.aDp,
                        hint = "请选择合同签订时间",
                        value = data.qdht_sign_time.default(),
                        onClick = showSheetAction(
                            focusManager,
                            bottomSheetHostState,
                            scope,
                            viewModel,
                            data
                        )
                    )
                    // A second full-width band separates the signing time from the notes area in
                    // the same way as the one above the amount.
                    SpacerH(
                        height = 10.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(grayF6)
                    )
                    // The notes box sits outside the shared row modifier, with its own title and
                    // fixed height, and writes changes back through contractTextChange built on
                    // the same view model and data.
                    NoteInput(
                        title = "备注信息",
                        note = data.qdht_remark.default(),
                        height = 120,
                        noteChange = contractTextChange(viewModel, data)
                    )
                }
            }
        }
    }
}
