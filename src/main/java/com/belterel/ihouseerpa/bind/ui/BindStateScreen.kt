/*
 * Shows the signed-in account's organization binding status over a full-screen background, reading
 * the account from the app-wide view model supplied through a composition local. The card shows
 * the organization title and an icon chosen from the bind state. The buttons under the card also
 * depend on that state. Unbinding runs through UnBindViewModel in a coroutine, and only on success
 * does it refresh user info on the shared view model and pop back. A loading sheet follows the
 * unbind view model's state flow.
 */
package com.belterel.ihouseerpa.bind.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bind.viewmodel.UnBindViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyImage
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.loginin.model.BindState
import com.belterel.ihouseerpa.ui.theme.blue42
import kotlinx.coroutines.launch

@Composable
fun BindStateScreen(navHostController: NavHostController) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account = appViewModel.account.collectAsStateWithLifecycle()
    // A null account, or a null bindState, falls back to NotBind. With NotBind the reject icon is
    // shown and no action buttons appear.
    val bindState = (account.value?.bindState) ?: BindState.NotBind

    val systemUiController = rememberSystemUiController()
    // This gives light status-bar icons over the image background. It is assigned again on every
    // recomposition, not only once.
    systemUiController.statusBarDarkContentEnabled = false

    val unBindViewModel = hiltViewModel<UnBindViewModel>()
    // Despite the name, this value is only handed to LoadingBottomSheet at the end, so the unbind
    // request's progress can drive the sheet.
    val unBindLoadingState = unBindViewModel.bindState.collectAsStateWithLifecycle()

    // The scope is tied to this composition, so a running unbind coroutine is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize()) {
        MyImage(res = R.mipmap.bg_bind_state, modifier = Modifier.fillMaxSize())
        Column(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            MyTopBar(
                modifier = Modifier.statusBarsPadding(),
                title = "所属公司",
                contentColor = Color.White
            ) {
                navHostController.popBackStack()
            }
            SpacerH(height = 60.aDp)
            // The image and the text column below both use the same 328 by 440 size, so the texts
            // and icon lie on top of the card artwork.
            Box(contentAlignment = Alignment.TopCenter) {
                MyImage(
                    res = R.mipmap.bg_bind_state_card,
                    modifier = Modifier.size(width = 328.aDp, height = 440.aDp)
                )
                Column(
                    Modifier
                        .size(width = 328.aDp, height = 440.aDp)
                        .padding(start = 28.aDp, top = 30.aDp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = "所属公司",
                        fontSize = 15.aSp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                    )
                    SpacerH(15.aDp)
                    // Shows "--" when there is no account or no organization title.
                    Text(
                        text = account.value?.orgTitle ?: "--",
                        fontSize = 18.aSp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                    )
                    // A short coloured bar under the organization title. The padding comes before
                    // the background, so the 12 top spacing stays uncoloured.
                    Box(
                        modifier = Modifier
                            .padding(top = 12.aDp)
                            .background(blue42)
                            .size(width = 40.aDp, height = 5.aDp)
                    )
                    // Checking and HadBind each have their own icon. Every other state, NotBind
                    // and Reject included, shows the reject icon.
                    MyImage(
                        res = when (bindState) {
                            BindState.Checking -> R.mipmap.icon_checking
                            BindState.HadBind -> R.mipmap.icon_had_bind
                            else -> R.mipmap.icon_reject
                        },
                        modifier = Modifier
                            .padding(top = 30.aDp)
                            .size(102.aDp)
                    )
                }
            }
            SpacerH(20.aDp)
            // 已绑定：解除绑定 + 重新绑定；被驳回：重新绑定
            when (bindState) {
                BindState.HadBind -> {
                    Row(
                        modifier = Modifier.padding(horizontal = 38.aDp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Button(
                            modifier = Modifier.size(width = 130.aDp, height = 45.aDp),
                            onClick = {
                                coroutineScope.launch {
                                    // If the account has gone null, an empty token is passed to
                                    // the request.
                                    val userToken = account.value?.userToken ?: ""
                                    val result = unBindViewModel.unBindOrganization(userToken)
                                    // On failure nothing else happens here, and the user stays on
                                    // this screen.
                                    if (result.isSuccess) {
                                        // Called before popBackStack, so the refresh is started
                                        // while this screen still holds the shared view model.
                                        appViewModel.refreshUserInfo()
                                        navHostController.popBackStack()
                                    }
                                }
                            }
                        ) {
                            Text(text = "解除绑定", color = Color.White)
                        }
                        // The weighted spacer takes the leftover width, pushing the two
                        // fixed-width buttons to opposite ends of the padded row.
                        SpacerWeight()
                        Button(
                            modifier = Modifier.size(width = 130.aDp, height = 45.aDp),
                            onClick = {
                                navHostController.navigate("bindOrganizationScreenRoute")
                            }
                        ) {
                            Text(text = "重新绑定", color = Color.White)
                        }
                    }
                }

                BindState.Reject -> {
                    Row(
                        modifier = Modifier.padding(horizontal = 38.aDp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Equal weighted spacers on both sides centre the single button in the
                        // row.
                        SpacerWeight()
                        Button(
                            modifier = Modifier.size(width = 130.aDp, height = 45.aDp),
                            onClick = {
                                navHostController.navigate("bindOrganizationScreenRoute")
                            }
                        ) {
                            Text(text = "重新绑定", color = Color.White)
                        }
                        SpacerWeight()
                    }
                }

                else -> {}
            }
        }
    }
    // Placed after the Box, so it is composed on top of the whole screen content.
    LoadingBottomSheet(unBindLoadingState.value)
}
