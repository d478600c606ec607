/*
 * Renders a screen where a signed-in user picks the company they belong to and saves that binding.
 * BindViewModel holds the organization list, the chosen item and two status flows, and the list is
 * fetched with the account's token. Tapping the picker row opens a separate choose screen, passing
 * the whole list as JSON in the route. The picked item comes back as a JSON argument named
 * "ChooseOrganization" on this entry, is parsed and is pushed into the view model. Saving binds
 * the choice and, on success, refreshes app-wide user info and pops back, while loadingState picks
 * what the body shows and bindState drives a loading sheet drawn after the column.
 */
package com.belterel.ihouseerpa.bind.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.bind.viewmodel.BindViewModel
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.navigation.getChooseOrganizationScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayEC
import com.belterel.ihouseerpa.ui.theme.redE8
import kotlinx.coroutines.launch

@Composable
fun BindScreen(navController: NavController) {
    // application 级别的 vm
    val appViewModel = LocalIHouseERPAppViewModel.current
    // account 基本信息
    val account by appViewModel.account.collectAsStateWithLifecycle()
    // hiltViewModel scopes the view model to the current back stack entry, so the fetched list and
    // the chosen item outlive recompositions and a trip to the choose screen while this entry
    // stays on the stack.
    val bindViewModel: BindViewModel = hiltViewModel()
    // 获取组织机构状态
    val loadingState by bindViewModel.loadingState.collectAsStateWithLifecycle()
    // 绑定组织机构状态
    val bindState by bindViewModel.bindState.collectAsStateWithLifecycle()
    // 组织机构数据
    val organizations by bindViewModel.organizations.collectAsStateWithLifecycle()
    // 选择的组织机构
    val chooseOrganization by bindViewModel.chooseOrganization.collectAsStateWithLifecycle()
    // 获取选择的组织机构
    val chooseOrganizationJson =
        navController.currentBackStackEntryAsState().value?.arguments?.getString("ChooseOrganization")
            ?: ""
    // Parsing runs on every recomposition, not once, so any non-null result is passed to
    // setChooseOrganization again each time; that setter must accept repeated calls with the same
    // item.
    val organization = Gson().fromJson(chooseOrganizationJson, OrganizationItem::class.java)
    organization?.let {
        bindViewModel.setChooseOrganization(organization)
    }

    // The scope is tied to this composition, so a bind or retry started here is cancelled if the
    // screen leaves composition first.
    val scope = rememberCoroutineScope()
    // The validation message is kept in saveable state, so it survives configuration changes; it
    // is only ever set, never cleared, in this code.
    var error by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, this runs once each time the screen enters composition; the emptiness check
    // skips a second fetch when the view model already holds the list, e.g. on return from the
    // choose screen. A missing account or token sends an empty string.
    LaunchedEffect(Unit) {
        if (organizations.isEmpty()) {
            bindViewModel.getOrganizations(account?.userToken ?: "")
        }
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyTopBar(
            title = "所属公司",
            showBack = true,
            elevation = 0.dp,
            onBack = {
                navController.popBackStack()
            })
        SpacerH(height = 30.aDp)
        Text(text = "选择所属公司", fontSize = 18.aSp, fontWeight = FontWeight.Bold)
        SpacerH(height = 10.aDp)
        Text(
            text = "按照顺序选择",
            color = gray66,
            fontSize = 14.aSp
        )
        // Only Success shows the form and Fail shows an error with retry; every other state, such
        // as loading or not yet started, falls to the placeholder.
        when (loadingState) {
            // 获取组织数据成功
            is LoadingState.Success -> {
                SpacerH(height = 100.aDp)
                Row(
                    modifier = Modifier
                        .height(55.aDp)
                        .clickAlpha {
                            // The list in hand is serialized into the route, so the choose screen
                            // works from the same data without fetching it again.
                            val json = Gson().toJson(organizations)
                            navController.navigate(getChooseOrganizationScreenRoute(json))
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the chosen department name, or the "please choose" prompt while
                    // nothing is chosen.
                    Text(
                        text = chooseOrganization?.departName ?: "请选择",
                        color = grayAA,
                        fontSize = 14.aSp
                    )
                    SpacerWeight()
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(15.aDp),
                        tint = grayAA
                    )
                }
                Divider(
                    color = grayEC
                )
                // The fixed-height box reserves room for the error line, so the save button does
                // not shift down when a message appears.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp)
                        .padding(5.aDp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = error,
                        color = redE8,
                        fontSize = 12.aSp,
                        fontStyle = FontStyle.Italic
                    )
                }
                Button(
                    onClick = {
                        if (chooseOrganization?.orgCode.isNullOrEmpty()) {
                            error = "请先选择机构"
                        } else {
                            // The bind runs in a coroutine and returns a Result; on failure this
                            // code does nothing further, leaving the user on the form while
                            // bindState feeds the loading sheet.
                            scope.launch {
                                val result =
                                    bindViewModel.bindOrganization(account?.userToken ?: "")
                                if (result.isSuccess) {
                                    // User info is refreshed before popping, so the app-wide
                                    // account data reflects the new binding when the previous
                                    // screen shows again.
                                    appViewModel.refreshUserInfo()
                                    navController.popBackStack()
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.aDp)
                ) {
                    Text(text = "保存", fontSize = 16.aSp, color = Color.White)
                }
            }
            // 获取组织数据失败
            is LoadingState.Fail -> {
                // The delegated loadingState cannot be smart cast, so a safe cast is used to read
                // the failure message; retry calls getOrganizations with the same token fallback
                // as the first load.
                ErrorScreen(message = (loadingState as? LoadingState.Fail)?.error) {
                    scope.launch {
                        bindViewModel.getOrganizations(
                            account?.userToken ?: ""
                        )
                    }
                }
            }
            // 加载中
            else -> {
                FullScreenPlaceholder()
            }
        }
    }

    // 绑定组织机构加载动画
    LoadingBottomSheet(bindState)
}
