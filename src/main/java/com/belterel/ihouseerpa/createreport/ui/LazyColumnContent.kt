/*
 * Builds the body of a lazy list as a reusable function object: when invoked with a LazyListScope,
 * it adds one item whose content is a CreateNewHouseReportScreenItemContent built from all the
 * held fields and then invoked. The form inputs (name, phone, visit count, remark, organization,
 * broker, item list and account) arrive as Compose State objects rather than plain values, so they
 * can be read at composition time instead of being fixed when this object is built. The two
 * ModalBottomSheetState fields and the date-picker Ref are passed straight through unchanged.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.createreport.viewmodel.Broker
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.ItemVoList
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * currentDatePickerItem is a mutable Ref shared with the item content, so a value stored through
 * it is seen by every holder of the same Ref.
 */
internal class LazyColumnContent(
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
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Only one list entry is added, so the whole form scrolls as a single item.
        listScope.item {
            // The arguments follow the same order as this class's own constructor parameters, and
            // a new content object is built each time the item composes.
            with(CreateNewHouseReportScreenItemContent(
                nameState,
                viewModel,
                phoneState,
                visitNumState,
                focusManager,
                scope,
                personaCountBottomSheetState,
                remarkState,
                organizationState,
                navController,
                brokerState,
                messageBarState,
                itemVoListState,
                currentDatePickerItem,
                datePickerBottomSheetState,
                accountState
            )) { invoke() }
        }
    }

}
