/*
 * Hosts the remodel-report flow in its own animated nav host: a create route holding the input
 * form, plus routes for choosing an organization, broker and bank. The inner nav host also has a
 * route for an organization's children, rebuilt from a JSON argument. Every route gets the same
 * view model and inner nav controller, so a choice made on a picker is recorded in the shared view
 * model while the create route's content reads from it. The second function lays out that input
 * form: a header image with a rounded list of fields drawn over it and a top bar.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import com.belterel.ihouseerpa.createreport.loan.ui.RemodelReportChooseOrganizationSubScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.navigation.ReportChooseOrganizationSubScreenRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.grayF9
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the inner nav graph; only the create route receives the outer navController, so only that
 * content can navigate outside this flow.
 */
@Composable
fun CreateRemodelReportScreen(
    navController: NavController,
) {
    val systemUiController = rememberSystemUiController()
    // Resolved here, outside the inner nav host, so it is scoped to the outer destination and
    // every inner route shares this one instance and its report data.
    val viewModel: CreateRemodelReportViewModel = hiltViewModel()
    val createRemodelReportData = viewModel.createRemodelReportData;
    val loadingState = viewModel.loadingState;
    // Separate controller for the inner graph; the choosing routes navigate with this one and
    // leave the outer back stack untouched.
    val subNavController = rememberAnimatedNavController()

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        MyAnimatedNavHost(
            navController = subNavController,
            startDestination = CreateRemodelReportRoute.create,
        ) {
            // The builder returns a composable lambda, which is invoked here with this
            // destination's animation scope and back stack entry.
            composable(CreateRemodelReportRoute.create) {
                CreateRemodelReportScreenContent(
                    systemUiController,
                    subNavController,
                    viewModel,
                    createRemodelReportData,
                    loadingState,
                    navController
                )(this, it)
            }
            composable(CreateRemodelReportRoute.chooseOrganization) {
                ChooseOrganizationRoute(
                    systemUiController, subNavController, viewModel
                )(this, it)
            }
            // A parent organization opens its children one level down, as in the new-house report
            composable(ReportChooseOrganizationSubScreenRoute) {
                // Gson returns null when the argument is missing, so orEmpty below turns that case
                // into an empty list instead of a crash.
                val organizations = Gson().fromJson<List<OrganizationItem>>(
                    it.arguments?.getString("organizationsJson"), object : TypeToken<List<OrganizationItem>>() {}.type
                )
                // A chosen child organization goes to a handler built from the shared view model
                // and inner nav controller, the same pair the top-level organization picker gets.
                RemodelReportChooseOrganizationSubScreen(
                    subNavController, organizations.orEmpty(), onSelected = OrganizationChosenHandler(viewModel, subNavController)
                )
            }
            composable(CreateRemodelReportRoute.chooseBroker) {
                ChooseUserRoute(
                    systemUiController, subNavController, createRemodelReportData, viewModel
                )(this, it)
            }
            composable(CreateRemodelReportRoute.chooseBank) {
                ChooseCompanyRoute(
                    systemUiController, subNavController, createRemodelReportData, viewModel
                )(this, it)
            }
        }
    }
}


/**
 * Input form for the report; loading state, bottom sheet state and back handling all go to
 * HTScaffold, while field content is built by the lazy content builder.
 */
@Composable
fun CreateRemodelReportInputScreen(
    navController: NavController,
    scope: CoroutineScope,
    viewModel: CreateRemodelReportViewModel,
    createRemodelReportData: CreateRemodelReportData,
    loadingState: LoadingState,
    onBack: () -> Unit,
    onSuccess: () -> Unit,
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // Passed on as State rather than a value, so the list content reads the current account each
    // time it recomposes.
    val accountState = appViewModel.account.collectAsStateWithLifecycle();

    val focusManager = LocalFocusManager.current
    // Remembered so the same host state survives recomposition; the scaffold is given its current
    // value.
    val bottomSheetState = remember { mutableStateOf(MyBottomSheetHostState()) }
    HTScaffold(
        Modifier
            .fillMaxSize()
            .background(grayF9)
            .imePadding(),
        loadingState,
        bottomSheetState.value,
        onBack
    ) {
        // Header image 260 aDp tall; the list below is placed to overlap its lower part.
        Image(
            painterResource(id = R.mipmap.bg_dkbb),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(260.aDp)
        )
        // Positional padding is start, top, end: a top of 172 aDp against the 260 aDp image leaves
        // the list's rounded top edge overlapping the image by 88 aDp.
        LazyColumn(
            modifier = Modifier
                .padding(
                    customPadingLeft,
                    172.aDp, customPadingRight,
                    bottom = 0.dp
                )
                .clip(RoundedCornerShape(10.aDp)),
            content = CreateRemodelReportLazyContent(
                createRemodelReportData,
                viewModel,
                focusManager,
                navController,
                scope,
                accountState,
                onSuccess
            ),
        )
        // White content so the title and back arrow show against the header image;
        // statusBarsPadding keeps the bar below the system status bar.
        MyTopBar(
            Modifier.statusBarsPadding(), "装修报备",
            contentColor = Color.White,
            onBack = { onBack() }
        )
    }
}
