/*
 * Draws the detail screen for one BindCheck record by switching on a CommonUIState. Init and
 * Loading show a placeholder, Fail shows an error screen with a retry action, Empty draws nothing,
 * and Success shows a lazy list of detail items followed by buttons chosen by the record's
 * checkStatus. Each click handler comes from an action factory that receives the view model, the
 * record id and the account state. The scope and navController are only passed on to those
 * factories, and the navController goes only to the unbind action.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6

import kotlinx.coroutines.CoroutineScope

// 详情界面内容
@Composable
fun BindCheckDetailContent(
    uiState: CommonUIState<BindCheck>,
    viewModel: BindCheckDetailViewModel,
    id: String,
    account: State<Account?>,
    scope: CoroutineScope,
    navController: NavController,
){
    // Each branch draws only its own content, so a new uiState replaces whatever the previous
    // branch showed.
    when (uiState) {

        is CommonUIState.Init -> {
            // Init and Loading draw the same placeholder, so the user cannot tell "not started"
            // from "in progress".
            FullScreenPlaceholder()
        }

        // 正在加载
        is CommonUIState.Loading -> {
            // The Empty branch that follows has an empty body, so that state leaves the screen
            // blank.
            FullScreenPlaceholder() // 页面整体加载中
        }
        is CommonUIState.Empty -> {}
        // 失败
        is CommonUIState.Fail -> {
            // The retry handler is built from the same viewModel, id and account as the screen
            // itself, so pressing it requests the same record again; the error string from the
            // Fail state is shown unchanged.
            ErrorScreen(
                message = uiState.error,
                onClick = LoadBindCheckAction(viewModel, id, account)
            )
        }

        // 接收到取出的业主信息
        is CommonUIState.Success -> {
            Column(
                modifier = Modifier
                    .background(grayF6)
                    .padding(horizontal = customPadingLeft, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                //展示审核内容
                LazyColumn{
                    // 业主信息
                    BindCheckDetailItems(uiState)(this)
                }
                // Sits between the lazy list and the status-dependent buttons, separating the
                // detail items from the actions below them.
                SpacerWeight()
                // 底部按钮，按审核状态显示
                if (uiState.data.checkStatus=="2") {

                    // This single button appears only when checkStatus equals "2", and its handler
                    // is the only one here that receives navController.
                    Button(
                        modifier = Modifier
                            .size(width = 345.aDp, height = 45.aDp)
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        onClick = BindCheckUnbindAction(
                                scope,
                                viewModel,
                                id,
                                account,
                                navController
                            ),
                        content = BindCheckDetailScreenSingletons.lambda_1,
                    )
                }
                // The two status checks are separate exact string comparisons, so any value other
                // than "1" or "2" shows no buttons, only the list and the bottom spacer.
                if (uiState.data.checkStatus=="1") {
                    // For status "1", two buttons of equal size, each 167 by 45 in aDp units,
                    // share one row.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This button sets its own background and content colors, while the second
                        // button keeps the default colors, so the two look different.
                        Button(
                            modifier = Modifier
                                .size(width = 167.aDp,
                                    height = 45.aDp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = blueE6,
                                contentColor = blue42
                            ),
                            onClick = ToCheckBind2Action(
                                    scope,
                                    viewModel,
                                    id,
                                    account
                                ),
                            content = BindCheckDetailScreenSingletons.lambda_2,
                        )

                        // Separates the two buttons inside the row.
                        SpacerWeight()

                        // Like the first button in the row, this handler gets the scope, view
                        // model, id and account but not navController.
                        Button(
                            modifier = Modifier
                                .size(
                                    width = 167.aDp,
                                    height = 45.aDp
                                )
                                .padding(horizontal = 0.dp, vertical = 0.dp),
                            onClick = ToCheckBind1Action(
                                    scope,
                                    viewModel,
                                    id,
                                    account
                                ),
                            content = BindCheckDetailScreenSingletons.lambda_3,
                        )

                    }
                }

                // A fixed gap of 30 aDp closes the column in every Success case, whatever the
                // status.
                SpacerH(height = 30.aDp)
            }
        }

    }

}
