/*
 * Builds the main screen: a bottom bar of four tabs over a nested NavHost that shows each tab's
 * content. The signed-in account is read from the app-wide view model and decides whether the
 * Report and Client tabs show their screens or a fallback message. The bottom bar reads the inner
 * controller's back stack to mark the selected tab. Every tab screen gets the outer
 * topNavController instead, so it can navigate outside this tab host.
 */
package com.belterel.ihouseerpa.main.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.client.ui.ClientScreen
import com.belterel.ihouseerpa.common.ui.MyScaffold
import com.belterel.ihouseerpa.common.ui.NotLoginScreen
import com.belterel.ihouseerpa.home.ui.HomeScreen
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.loginin.model.BindState
import com.belterel.ihouseerpa.report.ui.MainReportScreen
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.usercenter.ui.UserCenterScreen

/**
 * The order of this list sets the order of the items in the bottom bar.
 */
val MainItems = listOf(MainTab.Home, MainTab.Report, MainTab.Client, MainTab.My)


@Composable
fun MainScreen(topNavController: NavHostController) {
    // Needs a view model provided above this composable through the composition local.
    val appViewModel = LocalIHouseERPAppViewModel.current
    // Collection pauses while the lifecycle is below STARTED, and reading account.value inside the
    // destinations below makes them recompose when the account changes.
    val account: State<Account?> = appViewModel.account.collectAsStateWithLifecycle()
    // Main MainScreen 内嵌的 navController
    val mainNavController = rememberNavController()

    // The innerPadding handed to the content lambda is applied to the NavHost, so tab content is
    // not drawn under the bottom bar.
    MyScaffold(
        modifier = Modifier.navigationBarsPadding(),
        bottomBar = {
            val currentDestination = mainNavController.currentBackStackEntryAsState().value?.destination
            val currentRoute = currentDestination?.route
            BottomNavigation(backgroundColor = Color.White) {
                // A tab is selected only when its route equals the current destination's route;
                // before the first destination exists that route is null, so no tab is
                // highlighted.
                MainItems.forEach { screen ->
                    val selected = screen.route == currentRoute
                    BottomNavigationItem(
                        selected = selected,
                        onClick = {
                            // 如果选中的tab和当前的不一样，导航到指定的route
                            if (!selected) {
                                // For example, Home then Report then Client leaves the stack as
                                // Home, Client, because Report is popped back to the start
                                // destination, so Back from Client returns to Home.
                                mainNavController.navigate(screen.route) {
                                    // 当前起始destination
                                    popUpTo(mainNavController.graph.startDestinationId) {
                                        // The popped tabs keep their saved state, and restoreState
                                        // brings it back when the user returns to them.
                                        saveState = true
                                    }
                                    // 避免在同一个item上重复点击
                                    launchSingleTop = true
                                    // 重新选中之前选中的item
                                    restoreState = true
                                }
                            }
                        },
                        icon = { Icon(painter = painterResource(id = if (selected) screen.selectedIcon else screen.unselectedIcon), contentDescription = null) },
                        label = { Text(text = screen.title) },
                        selectedContentColor = blue42,
                        unselectedContentColor = gray60
                    )
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = mainNavController,
            startDestination = MainTab.Home.route,
            modifier = Modifier.padding(innerPadding)
        ) {
            // Home and My are shown for every account, even a null one.
            composable(MainTab.Home.route) {
                HomeScreen(topNavController)
            }
            composable(MainTab.Report.route) {
                // A Broker sees reports only once bindState is HadBind; a null account matches
                // neither branch.
                if (account.value?.accountType == AccountType.Broker && account.value?.bindState == BindState.HadBind) {
                    MainReportScreen(topNavController)
                } else if (account.value?.accountType in listOf(
                        AccountType.Administrator,
                        AccountType.Consultant,
                        AccountType.BrokerageAgency,
                        AccountType.Remodel,
                        AccountType.RemodelAdministrator
                    )
                ) {
                    // The listed account types get the report screen without any bind-state check.
                    MainReportScreen(topNavController)
                } else {
                    // Reached for a null account, an unbound Broker, or any account type not
                    // listed above.
                    NotLoginScreen("\u767b\u5f55\u5e76\u6210\u529f\u7ed1\u5b9a\u516c\u53f8\u540e,\u518d\u6765\u8bd5\u8bd5\u5427")
                }
            }
            composable(MainTab.Client.route) {
                // Only Consultant and Administrator accounts get the client screen; every other
                // type, and a null account, see the message below.
                if (account.value?.accountType == AccountType.Consultant || account.value?.accountType == AccountType.Administrator) {
                    ClientScreen(topNavController)
                } else {
                    NotLoginScreen("\u4ec5\u4e25\u9009\u987e\u95ee\u53ca\u7ba1\u7406\u5458\u53ef\u4f7f\u7528\u8be5\u529f\u80fd")
                }
            }
            composable(MainTab.My.route) {
                UserCenterScreen(topNavController)
            }
        }
    }
}
