/*
 * Builds the screen for adding a follow-up note to the record identified by id, with a note field,
 * a "only visible to me" switch and a save action. The note text and privacy flag live in the Hilt
 * view model, so the screen only reads and writes them. Save runs in a coroutine: it takes the
 * token and user id from the app-wide account, calls saveFollow, and on success goes back while
 * asking the previous screen to refresh. A loading bottom sheet follows the view model's
 * loadingState.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel
import com.belterel.ihouseerpa.myfollow.viewmodel.UploadFollowData
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput
import kotlinx.coroutines.launch

@Composable
fun AddFollowScreen(navController: NavController, id: String) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    // The account is collected with lifecycle awareness, so it is read from the shared app view
    // model only while this screen is at least started.
    val account by iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val viewModel = hiltViewModel<AddFollowAndViewingViewModel>()
    // The scope belongs to this composition, so leaving the screen cancels a save that is still in
    // progress.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyTopBar(
            modifier = Modifier.background(Color.White),
            title = "新增跟进",
            onBack = { navController.popBackStack() },
            actions = {
                TextButton(
                    content = { Text("保存") },
                    onClick = {
                        scope.launch {
                            // Focus is cleared first so the soft keyboard closes before the
                            // request starts.
                            focusManager.clearFocus(true)
                            val token = account?.userToken.default()
                            val userId = account?.userId.default()
                            // saveFollow suspends until it returns a result; on failure nothing
                            // happens here and the user stays on the screen.
                            val result = viewModel.saveFollow(token, id, userId)
                            // Ask the previous screen to reload once the follow-up was saved
                            if (result.isSuccess) {
                                navController.goBackWithParams {
                                    it.putBoolean("isToRefresh", true)
                                }
                            }
                        }
                    })
            }
        )

        NoteInput("跟进备注", viewModel.note, 220, {
            if (it.length < 200) {
                viewModel.note = it
            } else {
                // NoteInput is given 220, but this callback keeps at most 200 characters; for
                // example, a 205-character input is cut to its first 200.
                viewModel.note = it.substring(0, 200)
            }
        }
        )
        Row(
            modifier = Modifier.padding(horizontal = customPadingLeft, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("仅自己可见", fontSize = 14.aSp)
            SpacerW(5.aDp)
            Switch(
                checked = viewModel.uploadFollowData.isPrivacy,
                onCheckedChange = { viewModel.uploadFollowData = UploadFollowData(it) }
            )
        }
    }
    // The sheet is drawn after the Column, so it sits above the form while loadingState shows
    // activity.
    LoadingBottomSheet(viewModel.loadingState)
}
