package com.belterel.ihouseerpa

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.bottomSheet

// Registers every destination of the app's animated nav host.
class AppNavHostGraph(val navController: NavHostController, val appViewModel: IHouseERPAppViewModel) : (NavGraphBuilder) -> Unit {
    /**
     * Route strings are matched exactly and case-sensitively, so every navigate call must use the
     * same spelling as registered here (e.g. "BuildingSearchScreenRoute" and "AboutUsScreenRoute"
     * start with a capital letter). Values after "?" are optional query arguments, and an absent
     * one falls back to the defaultValue declared beside it.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            route = "splash",
            content = {
                SplashScreen()
            })

        navGraphBuilder.composable(
            route = "privacyPolicy",
            content = {
                PrivacyPolicyScreenRoute(navController, appViewModel)
            })

        // The showBack and isLogin defaults are the strings "true", not Booleans, so their
        // argument type is String and readers must compare text rather than read a Boolean.
        navGraphBuilder.composable(
            route = "loginInScreenRoute/?showBack={showBack}&isLogin={isLogin}",
            arguments = listOf(
                navArgument("donePath"){
                    defaultValue = Screen.Main.route
                },
                navArgument("showBack"){
                    defaultValue = "true"
                },
                navArgument("isLogin"){
                    defaultValue = "true"
                },
            ),
            content = { navBackStackEntry ->
                LoginByPassWordScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "main",
            content = {
                MainScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "authenticationScreenRoute",
            content = {
                AuthenticationScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "chooseReportTypeScreenRoute",
            content = {
                ChooseReportTypeScreenRoute(navController)
            })
        // An empty building string means no building was chosen beforehand.
        navGraphBuilder.composable(
            route = "createNewHouseReportScreenRoute/?building={building}",
            arguments = listOf(
                navArgument("building"){
                    defaultValue = ""
                },
            ),
            content = {
                CreateNewHouseReportScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "createLoanReportScreenRoute",
            content = {
                CreateLoanReportScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "createRemodelReportScreenRoute",
            content = {
                CreateRemodelReportScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "reportDetailScreenRoute/?reportId={reportId}",
            arguments = listOf(
                navArgument("reportId"){
                    defaultValue = "{reportId}"
                },
            ),
            content = {
                ReportDetailScreenRoute(navController)
            })
        // With no type given, the argument type is inferred from the default value, so -1 makes
        // reportId and processId Int arguments. Passing a non-numeric value in the URL will then
        // fail to parse. reportStateJson travels as a query string, so callers must URL-encode the
        // JSON or characters such as '&' and '?' will break the match.
        navGraphBuilder.composable(
            route = "uploadAttachmentScreenRoute/?reportId={reportId}&processId={processId}&reportStateJson={reportStateJson}",
            arguments = listOf(
                navArgument("reportId"){
                    defaultValue = -1
                },
                navArgument("processId"){
                    defaultValue = -1
                },
                navArgument("reportStateJson"){
                    defaultValue = ""
                },
            ),
            content = {
                UploadAttachmentScreenRoute(navController)
            })

        navGraphBuilder.composable(
            route = "buildingListScreenRoute",
            content = {
                ChooseBuildingListScreenRoute(navController)
            })
        // An empty clientJson is the "no client passed" case, so the screen must treat "" as
        // create mode rather than as JSON to parse.
        navGraphBuilder.composable(
            route = "createClientScreenRoute/?clientJson={clientJson}",
            arguments = listOf(
                navArgument("clientJson"){
                    defaultValue = ""
                },
            ),
            content = {
                CreateClientScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "userSettingScreenRoute",
            content = {
                UserSettingScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "changePhoneScreenRoute",
            content = {
                CreateBindPhoneScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "bindOrganizationScreenRoute",
            content = {
                BindOrganizationScreenRoute(navController)
            })
        // organizationsJson is embedded in the URL and needs URL encoding by the caller, and "" is
        // the empty default.
        navGraphBuilder.composable(
            route = "chooseOrganizationScreenRoute/?organizationsJson={organizationsJson}",
            arguments = listOf(
                navArgument("organizationsJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ChooseOrganizationScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "bindStateScreenRoute",
            content = {
                BindStateScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "chooseProjectScreenRoute/?projectsJson={projectsJson}",
            arguments = listOf(
                navArgument("projectsJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ChooseProjectScreenRoute(navController)
            })
        // This destination reuses the organization chooser with fromType = 2. The plain
        // "chooseOrganizationScreenRoute" entry passes no fromType, so the screen's behaviour
        // depends on which route was used.
        navGraphBuilder.composable(
            route = "reportChooseOrganizationScreenRoute",
            content = {
                ChooseOrganizationScreenRoute(navController, fromType = 2)
            })
        // This uses the same fromType = 2 convention as the report organization chooser above, so
        // the two report-flow routes stay consistent.
        navGraphBuilder.composable(
            route = "reportChooseOrganizationSubScreenRoute/?organizationsJson={organizationsJson}",
            arguments = listOf(
                navArgument("organizationsJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ChooseOrganizationSubScreenRoute(navController, fromType = 2)
            })
        navGraphBuilder.composable(
            route = "reportChooseUserScreenRoute/?orgCode={orgCode}",
            arguments = listOf(
                navArgument("orgCode"){
                    defaultValue = ""
                },
            ),
            content = {
                ChooseUserScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "reportSearchScreenRoute",
            content = {
                ReportSearchScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "attachmentScreenRoute/?attachments={attachments}",
            arguments = listOf(
                navArgument("attachments"){
                    defaultValue = ""
                },
            ),
            content = {
                AttachmentScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "downloadScreenRoute/?fileJson={fileJson}",
            arguments = listOf(
                navArgument("orgCode"){
                    defaultValue = ""
                },
            ),
            content = {
                DownloadScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "BuildingSearchScreenRoute",
            content = {
                BuildingSearchScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "buildingDetailScreenRoute/?buildingId={buildingId}",
            arguments = listOf(
                navArgument("buildingId"){
                    defaultValue = ""
                },
            ),
            content = {
                BuildingDetailScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "reportToEndScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                ReportToEndScreenRoute(navController)
            })
        // The true default makes isPass a Boolean argument, so callers must pass "true" or "false"
        // in the URL.
        navGraphBuilder.composable(
            route = "reportToRejectOrPassScreenRoute/?id={id}&isPass={isPass}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
                navArgument("isPass"){
                    defaultValue = true
                },
            ),
            content = {
                ReportToRejectOrPassScreenRoute(navController)
            })
        // currentIndex defaults to 0, which makes it an Int. dataJson must be URL-encoded because
        // it is carried in the query string.
        navGraphBuilder.composable(
            route = "myImagerGalleryScreenRoute/?dataJson={dataJson}&currentIndex={currentIndex}",
            arguments = listOf(
                navArgument("dataJson"){
                    defaultValue = ""
                },
                navArgument("currentIndex"){
                    defaultValue = 0
                },
            ),
            content = {
                MyImagerGalleryScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "reportBuildingNumScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                ReportBuildingNumScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "reportHouseNumScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                ReportHouseNumScreenRoute(navController)
            })
        // isAddCommission is a Boolean that defaults to true, and commission is a string where ""
        // means no existing commission was passed.
        navGraphBuilder.composable(
            route = "addCommissionScreenRoute/?id={id}&isAddCommission={isAddCommission}&commission={commission}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
                navArgument("isAddCommission"){
                    defaultValue = true
                },
                navArgument("commission"){
                    defaultValue = ""
                },
            ),
            content = {
                AddCommissionScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "ClientSearchScreenRoute",
            content = {
                ClientSearchScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "clientDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                ClientDetailScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "addFollowScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                AddFollowScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "addViewingScreenRoute/?clientId={clientId}&viewingJson={viewingJson}",
            arguments = listOf(
                navArgument("clientId"){
                    defaultValue = ""
                },
                navArgument("viewingJson"){
                    defaultValue = ""
                },
            ),
            content = {
                AddViewingScreenRoute(navController)
            })
        // The id placeholder here has no navArgument declared, so it gets no default and is read
        // with the library's default string handling.
        navGraphBuilder.composable(
            route = "viewingBuildingChooseScreenRoute/?id={id}",
            content = {
                ViewingBuildingChooseScreenRoute(navController)
            })
        // type defaults to -1 and is therefore an Int, while title and clientId are strings that
        // default to "".
        navGraphBuilder.composable(
            route = "createClientChooseScreenRoute/?title={title}&type={type}&clientId={clientId}",
            arguments = listOf(
                navArgument("type"){
                    defaultValue = -1
                },
                navArgument("title"){
                    defaultValue = ""
                },
                navArgument("clientId"){
                    defaultValue = ""
                },
            ),
            content = {
                CreateClientChooseScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "allFollowScreenRoute/?customerId={customerId}",
            arguments = listOf(
                navArgument("customerId"){
                    defaultValue = ""
                },
            ),
            content = {
                AllFollowScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "allViewingScreen/?customerId={customerId}",
            arguments = listOf(
                navArgument("customerId"){
                    defaultValue = ""
                },
            ),
            content = {
                AllViewingScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "takeLookScreenRoute",
            content = {
                TakeLookScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "myFollowScreenRoute",
            content = {
                MyFollowScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "clientToMeScreenRoute",
            content = {
                ClientToMeScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "clientIsMeScreenRoute",
            content = {
                ClientIsMeScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "myNewHouseReportScreenRoute",
            content = {
                MyNewHouseReportScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "reportCheckScreenRoute",
            content = {
                ReportAuthenticationScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "AboutUsScreenRoute",
            content = {
                AboutUsScreenRoute(navController)
            })
        // title defaults to "web" when the caller omits it. url must be URL-encoded by the caller,
        // because an unencoded '?' or '&' inside it would be split into separate query arguments.
        navGraphBuilder.composable(
            route = "myWebScreenRoute/?title={title}&url={url}",
            arguments = listOf(
                navArgument("title"){
                    defaultValue = "web"
                },
                navArgument("url"){
                    defaultValue = ""
                },
            ),
            content = {
                MyWebScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "allCounselorScreenRoute",
            content = {
                AllCounselorScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "placeholdScreenRoute",
            content = {
                PlaceholdScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "myBrokerScreenRoute",
            content = {
                MyBrokerScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "bindCheckScreenRoute",
            content = {
                BindCheckScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "bindCheckDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                BindCheckDetailScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "myClientEditApplyScreenRoute",
            content = {
                MyClientEditApplyScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "clientEditApplyScreenRoute",
            content = {
                ClientEditApplyScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "clientEditApplyDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                ClientEditApplyDetailScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "myClientEditApplyDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                MyClientEditApplyDetailScreenRoute(navController)
            })
        // This has the same id and isPass pair as reportToRejectOrPassScreenRoute, with isPass
        // typed as a Boolean that defaults to true.
        navGraphBuilder.composable(
            route = "remarkScreenRoute/?id={id}&isPass={isPass}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
                navArgument("isPass"){
                    defaultValue = true
                },
            ),
            content = {
                RemarkScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "remodelReportDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                RemodelReportDetailScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "mainNewHouseReportSearchScreenRoute",
            content = {
                MainNewHouseReportSearchScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "mainRemodelReportSearchScreenRoute",
            content = {
                MainRemodelReportSearchScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "userRemodelReportSearchScreenRoute",
            content = {
                UserRemodelReportSearchScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "assignAcquisitionScreenRoute",
            content = {
                AssignAcquisitionScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "ShareClientScreenRoute",
            content = {
                ShareClientScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "myAcquisitionScreenRoute",
            content = {
                MyAcquisitionScreenRoute(navController)
            })
        navGraphBuilder.composable(
            route = "acquisitionDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                AcquisitionDetailScreenRoute(navController)
            })

        // This is registered as a bottom sheet rather than a full screen, so the nav host must be
        // wrapped in the accompanist bottom sheet layout with its bottom sheet navigator for it to
        // show. versionInfo is passed as an encoded string, and "" is its default.
        navGraphBuilder.bottomSheet(
            route = "updateScreenRoute/?versionInfo={versionInfo}",
            arguments = listOf(
                navArgument("versionInfo"){
                    defaultValue = ""
                },
            ),
        ) {
            // The sheet content receives only navController, so it must read versionInfo from its
            // own back stack entry.
            UpdateScreenRoute(navController)
        }
    }
}
