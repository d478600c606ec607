/*
 * Builds the user settings screen: a top bar, a scrolling list of setting items, a logout button
 * below the list, and a loading sheet drawn over everything. The view model from the composition
 * local supplies the account and the name-update and logout actions. One remembered loading state
 * is shared by the item content, which receives it, and the bottom sheet, which shows it. A
 * remembered coroutine scope and an activity-result launcher are also handed to the items.
 */
package com.belterel.ihouseerpa.usercenter.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.loginin.model.BindState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.BlueED
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

@Composable
fun UserSettingScreen(navController: NavController) {
    val context = LocalContext.current
    val model = LocalIHouseERPAppViewModel.current
    val accountState = model.account.collectAsStateWithLifecycle()
    val account = accountState.value
    // With no account yet, the bind state falls back to NotBind.
    val bindState = account?.bindState ?: BindState.NotBind

    // Only a RESULT_OK result updates the name, which is read from the NAME extra of the returned
    // intent; other result codes change nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val userName = it.data?.getStringExtra("NAME").orEmpty()
            model.updateName(userName)
        }
    }
    // remember keeps the same state across recompositions, so the items and LoadingBottomSheet
    // below see one shared value.
    val loadingState = remember { mutableStateOf<LoadingState>(LoadingState.Init) }
    // The scope lives as long as this composition, so its coroutines are cancelled when the screen
    // leaves.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        MyTopBar(title = "编辑", showBack = true) {
            navController.popBackStack()
        }
        // weight(1f) gives the list all the height the top bar and button leave, which keeps the
        // button at the bottom.
        LazyColumn(modifier = Modifier.weight(1f), contentPadding = PaddingValues(bottom = 80.aDp)) {
            item {
                // accountState is passed as State instead of its value, so UserSettingItemContent
                // reads the latest account itself.
                UserSettingItemContent(
                    navController, accountState, context, launcher, bindState, loadingState,
                    Ref.ObjectRef<CoroutineScope>().also { it.element = scope }, model
                )(this)
            }
        }
        // Logs out at once and pops back, without touching loadingState.
        Button(
            onClick = {
                model.loginOut()
                navController.popBackStack()
            },
            modifier = Modifier
                .padding(horizontal = customPadingLeft, vertical = 40.aDp)
                .fillMaxWidth()
                .height(45.aDp),
            colors = ButtonDefaults.buttonColors(backgroundColor = BlueED, contentColor = blue42)
        ) {
            ComposableSingletonsUserSettingScreenKt.lambda_1(this)
        }
    }
    // Placed after the Column so it draws on top; reading value here recomposes it on each state
    // change.
    LoadingBottomSheet(loadingState.value)
}
