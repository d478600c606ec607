/*
 * Shows one form screen in two modes chosen by isAddCommission: an add-commission form or a
 * collect-commission form for record id. The entered amount lives in CommissionInputViewModel and
 * every edit goes through setHouseAmount. The top-bar save action clears focus, reads the account
 * token, and calls saveCommission. It goes back with isToRefresh set to true only when the save
 * succeeds. The model's loading state drives the sheet below the form.
 */
package com.belterel.ihouseerpa.commission.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5
import com.belterel.ihouseerpa.uploadattachment.ui.UploadDateInputItemScreen
import kotlinx.coroutines.launch

@Composable
fun AddCommissionScreen(
    navController: NavController,
    id: String,
    isAddCommission: Boolean,
    commission: Float,
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // Collected with lifecycle awareness, but it is only read inside the save click, so the token
    // used is whatever the account holds at the moment of saving.
    val account = appViewModel.account.collectAsStateWithLifecycle()

    val model = hiltViewModel<CommissionInputViewModel>()
    val amount = model.amount
    val loading = model.loadingState


    // The scope is tied to this composition, so a pending save coroutine is cancelled if the
    // screen leaves composition before it finishes.
    val coroutineScope = rememberCoroutineScope()
    val localFocusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        val titleName = if (isAddCommission) "追加结佣" else "收佣"
        MyTopBar(
            modifier = Modifier.background(Color.White),
            title = titleName,
            actions = {
                TextButton(onClick = {
                    coroutineScope.launch {
                        //清除所有软键盘和焦点
                        localFocusManager.clearFocus(force = true)
                        // A null account gives a null token here, and default() supplies the value
                        // that is actually sent to saveCommission.
                        val cs = account.value?.userToken.default()
                        val result = model.saveCommission(cs, id,isAddCommission)
                        // On failure nothing navigates, so the user stays on the form with the
                        // entered amount still held by the model.
                        if (result.isSuccess) {
                            navController.goBackWithParams { it.putBoolean("isToRefresh", true) }
                        }
                    }
                }, content = saveButtonText)
            },
            onBack = {
                navController.popBackStack()
            }
        )

        // The current commission row appears only in add mode. The Float is shown with a leading
        // space, so a commission of 1500f displays as " 1500.0".
        if (isAddCommission){
            UploadDateInputItemScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = customPadingLeft)
                    .height(55.aDp), "当前结佣金额", "", " $commission", false, false
            ) { it }
        }

        // The label and hint switch with the mode, and each edit is pushed to the model rather
        // than held locally.
        UploadDateInputItemScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp), if (isAddCommission)"追加结佣金额" else "收佣金额", if (isAddCommission)"请输入追加结佣金额"  else "请输入收佣金额", amount, false, true
        ) { model.setHouseAmount(it) }
        Divider(
            modifier = Modifier
                .fillMaxWidth().height(0.5.dp)
                .padding(horizontal = customPadingLeft),
            color = grayE5
        )
    }


    // This sits after the Column in the same composable, so the sheet is composed on top of the
    // form.
    LoadingBottomSheet(loading)
}
