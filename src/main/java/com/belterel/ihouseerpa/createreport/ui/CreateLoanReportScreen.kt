/*
 * Hosts the loan-report creation flow. An outer composable sets up a nested animated navigation
 * host whose routes cover input, organization choice, nested sub-organization choice, broker
 * choice and bank choice. One view model, with its report data and loading state, is obtained once
 * and handed to every route, so a selection made on a sub-screen is seen by the input screen when
 * the user returns to it. The app-level NavController reaches only the input route, while the
 * sub-screens move within the nested controller. The input screen places a banner, a rounded list
 * of form content and a top bar inside a scaffold that shows loading and bottom-sheet state.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.loan.ui.ReportChooseOrganizationSubScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.navigation.ReportChooseOrganizationSubScreenRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.grayF9
import kotlinx.coroutines.CoroutineScope

/**
 * Entry composable for the flow. `navController` is the app-level controller and is passed only to
 * the input route, for leaving the flow.
 */
@Composable
fun CreateLoanReportScreen(navController: NavController) {
    val systemUiController = rememberSystemUiController()

    // Obtained outside the nested host, so every sub-route receives this same instance instead of
    // each destination creating its own.
    val viewModel = hiltViewModel<CreateLoanReportViewModel>()
    val createLoanReportData = viewModel.createLoanReportData
    val loadingState = viewModel.loadingState
    // A separate controller for the flow's inner destinations; remembering it keeps the inner back
    // stack across recompositions.
    val myAnimatedNavController = rememberAnimatedNavController()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Starts on the create route, so the input form is the first destination shown.
        MyAnimatedNavHost(
            myAnimatedNavController,
            CreateLoanReportRoute.create
        ) {
            composable(
                CreateLoanReportRoute.create
            ) {
                // Builds the route's content function and calls it at once with the destination's
                // animation scope and back stack entry.
                CreateLoanReportInputComposable(
                    systemUiController = systemUiController,
                    subNavController = myAnimatedNavController,
                    viewModel = viewModel,
                    createLoanReportData = createLoanReportData,
                    loadingState = loadingState,
                    navController = navController
                )(this, it)
            }
            composable(CreateLoanReportRoute.chooseOrganization) {
                CreateLoanReportChooseOrganizationRoute(
                    systemUiController = systemUiController,
                    subNavController = myAnimatedNavController,
                    viewModel = viewModel
                )(this, it)
            }
            // A parent organization opens its children one level down, as in the new-house report
            composable(ReportChooseOrganizationSubScreenRoute) {
                // The organization list arrives as a JSON string argument. Gson returns null for a
                // null string, and the orEmpty call below turns that into an empty list.
                val organizations = Gson().fromJson<List<OrganizationItem>>(
                    it.arguments?.getString("organizationsJson"), object : TypeToken<List<OrganizationItem>>() {}.type
                )
                ReportChooseOrganizationSubScreen(
                    myAnimatedNavController, organizations.orEmpty(),
                    onSelected = CreateLoanReportChooseOrganizationAction(viewModel, myAnimatedNavController)
                )
            }
            composable(CreateLoanReportRoute.chooseBroker) {
                CreateLoanReportChooseUserRoute(
                    systemUiController = systemUiController,
                    subNavController = myAnimatedNavController,
                    createLoanReportData = createLoanReportData,
                    viewModel = viewModel
                )(this, it)
            }
            composable(CreateLoanReportRoute.chooseBank) {
                CreateLoanReportChooseBanksRoute(
                    systemUiController = systemUiController,
                    subNavController = myAnimatedNavController,
                    createLoanReportData = createLoanReportData,
                    viewModel = viewModel
                )(this, it)
            }
        }
    }
}


/**
 * Input form screen. It opts into the experimental Material APIs, and the same onBack reaches both
 * the scaffold and the top bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateLoanReportInputScreen(
    navController: NavController,
    scope: CoroutineScope,
    viewModel: CreateLoanReportViewModel,
    createLoanReportData: CreateLoanReportData,
    loadingState: LoadingState,
    onBack: () -> Unit
) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    // Collects the logged-in account only while the lifecycle is at least started, and passes the
    // resulting state on to the list content.
    val accountState = iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // Kept in remembered mutable state so the host survives recomposition. The list content
    // receives the holder itself, so it can swap in a new value that the scaffold then picks up.
    val bottomSheetHostState = remember {
        mutableStateOf(MyBottomSheetHostState())
    }
    // imePadding keeps the form above the soft keyboard.
    HTScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(grayF9)
            .imePadding(),
        loadingState = loadingState,
        bottomSheetHostState = bottomSheetHostState.value,
        onBack = onBack
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bg_dkbb),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(260.aDp),
        )
        // The list's top padding is 172 and the banner is 260 high. When both start at the same
        // top edge, the list begins 88 aDp above the banner's bottom.
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = customPadingLeft,
                    end = customPadingRight,
                    top = 172.aDp,
                    bottom = 0.dp
                )
                .clip(RoundedCornerShape(10.aDp)),
        ) {
            // The returned builder is invoked on this LazyListScope to emit the form rows.
            CreateLoanReportInputLazyContent(
                createLoanReportData, viewModel, focusManager, navController, bottomSheetHostState, scope, accountState, onBack
            )(this)
        }



        // Declared after the banner and the list, so it is composed last.
        MyTopBar(
            modifier = Modifier.statusBarsPadding(),
            title = "贷款报备",
            contentColor = Color.White,
            onBack = onBack
        )
    }
}
