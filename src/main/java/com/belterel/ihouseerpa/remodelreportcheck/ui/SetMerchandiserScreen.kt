/*
 * Builds a form screen for assigning a merchandiser to a remodel report, with a name field, an
 * address field and a remark box. Every field reads from and writes back to the shared detail view
 * model's merchandiserData, so the screen keeps no text state of its own. The confirm action sends
 * that data, together with ids from the first loaded order, through setMerchandiser. On success it
 * marks the view model for refresh and pops back.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.PrefixInputField
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput
import kotlinx.coroutines.launch

@Composable
fun SetMerchandiserScreen(
    navController: NavController,
    viewModel: RemodelReportDetailViewModel,
    id: String,
) {
    // The app-level view model comes from a composition local, so this screen must sit under a
    // provider of LocalIHouseERPAppViewModel; account supplies the user token sent with the
    // request.
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()
    // Only the first item of the paged list is treated as the current order; an empty list leaves
    // this null and makes the confirm button do nothing.
    val currentOrder = viewModel.pagingDataState.items.firstOrNull()
    val loadingState = viewModel.loadingState
    val merchandiserData = viewModel.merchandiserData
    val scope = rememberCoroutineScope()
    HTScaffold(
        loadingState = loadingState,
        onBack = {
            navController.popBackStack()
        }
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyTopBar(
                title = "业务跟单",
                onBack = {
                    navController.popBackStack()
                },
                actions = {
                    TextButton(
                        onClick = {
                            scope.launch {
                                // The null check runs inside the coroutine, on the value captured
                                // at the last recomposition, so a tap before any order has loaded
                                // exits silently.
                                if(currentOrder==null) return@launch
                                // processId falls back in order: the order's own processId, then
                                // the value of the first processList entry, then an empty string.
                                // For example, a null processId with a processList whose first
                                // value is "7" sends "7". nodeId is likewise taken from the first
                                // node only.
                                viewModel.setMerchandiser(
                                    token = account?.userToken.default(),
                                    mainId = id,
                                    nodeId = currentOrder.nodeList?.firstOrNull()?.id.default(),
                                    processId = currentOrder.processId ?: currentOrder.processList?.firstOrNull()?.value ?: ""
                                ).onSuccess {
                                    // The refresh flag is set only on success and before popping,
                                    // so the shared view model already carries it when control
                                    // returns to the previous destination. On failure nothing here
                                    // reacts and the screen stays open.
                                    viewModel.waitToRefresh = true
                                    navController.popBackStack()
                                }
                            }
                        }){
                        Text(text = "确认",
                            style = TextStyle(
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.aSp,
                                color = Color.Black
                            )
                        )
                    }
                })
            // The shown value is merchandiserData's name and each edit goes straight to the view
            // model. The field therefore only changes once the view model's updated state is read
            // back on recomposition.
            PrefixInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.aDp)
                    .padding(horizontal = customPadingLeft),
                prefix = "业务跟单人员",
                prefixWidth = 110.aDp,
                hint = "请输入业务跟单人员",
                value = merchandiserData.gd_user_name.default(),
                onValueChange = {viewModel.updateMerchandiserDataName(it)}
            )

            SpacerH(
                height = 1.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = customPadingLeft)
                    .background(grayF6)
            )
            // The address field uses the same round trip through the view model as the name field.
            PrefixInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.aDp)
                    .padding(horizontal = customPadingLeft),
                prefix = "装修地址",
                prefixWidth = 110.aDp,
                hint = "请输入装修地址",
                value = merchandiserData.gd_address.default(),
                onValueChange = {viewModel.updateMerchandiserDataAddress(it)}
            )

            SpacerH(
                height = 10.aDp,
                modifier = Modifier
                    .background(grayF6)
                    .fillMaxWidth()
            )
            NoteInput(
                title = "备注信息",
                note = merchandiserData.gd_user_remark.default(),
                height = 120,
                noteChange = {
                    // remark is capped at 200 characters
                    if(it.length < 200){
                        // Input shorter than 200 characters is stored unchanged. A 199-character
                        // input is kept whole.
                        viewModel.updateMerchandiserDataRemark(it)
                    }else{
                        // At 200 characters or more, only the first 200 are kept. A 250-character
                        // paste is stored as its first 200, and an input of exactly 200 takes this
                        // branch but keeps the same text.
                        viewModel.updateMerchandiserDataRemark(it.substring(0,200))
                    }
                }
            )
        }
    }
}
