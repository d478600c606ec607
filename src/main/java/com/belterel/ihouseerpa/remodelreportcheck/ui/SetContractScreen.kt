/*
 * Builds the contract-signing screen from the shared detail view model. It reads the first loaded
 * detail item, the logged-in account state and the contract form data. It lays out a top bar with
 * a submit action above a lazy list of form fields. The submit button gets a ContractSaveAction
 * built from the same scope, detail, id and account state, so a tap saves through the view model
 * and leaves the screen. The bottom sheet state and focus manager are handed to
 * ContractFieldsContent along with the form data.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.createreport.ui.getDates
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel

/**
 * Top-level value computed once when the file's top-level values are first used, not on each
 * recomposition.
 */
val DateRange = getDates(365, 365)

/**
 * 签订合同
 */
@Composable
fun SetContractScreen(
    navController: NavController,
    viewModel: RemodelReportDetailViewModel,
    id: String,
) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    val accountState = iHouseERPAppViewModel.account.collectAsStateWithLifecycle()

    // Only the first paged item serves as the detail; if nothing is loaded yet it is null, and the
    // submit action then does nothing.
    val content = viewModel.pagingDataState.items.getOrNull(0)
    //vm 的对外状态
    val viewModelState = viewModel.loadingState

    val contractData = viewModel.contractData

    val scope = rememberCoroutineScope()
    // Remembered so the sheet state survives recomposition; the whole MutableState goes to
    // ContractFieldsContent, while HTScaffold receives only its current value.
    val bottomSheetHostState = remember { mutableStateOf(MyBottomSheetHostState()) }

    val focusManager = LocalFocusManager.current

    HTScaffold(
        bottomSheetHostState = bottomSheetHostState.value,
        loadingState = viewModelState,
        onBack = {
            navController.popBackStack()
        }
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .imePadding()
                .navigationBarsPadding()
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyTopBar(
                title = "签订合同",
                actions = {
                    TextButton(onClick = ContractSaveAction(scope, content, viewModel, id, accountState, navController)) {
                        Text("提交")
                    }
                },
                onBack = { navController.popBackStack() },
            )
            LazyColumn(
                content = ContractFieldsContent(
                    contractData,
                    viewModel,
                    focusManager,
                    bottomSheetHostState,
                    scope
                )
            )
        }

    }

}
