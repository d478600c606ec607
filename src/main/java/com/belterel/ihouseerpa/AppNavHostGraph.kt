/*
 * Builds the app's navigation graph: invoke adds one destination per route string to the
 * NavGraphBuilder it is given, and most of them are bound to a screen object built from the shared
 * NavHostController so that screen can navigate onward. All but one are animated Accompanist
 * composable destinations, and the update prompt alone is a bottom sheet. Screens pass data to
 * each other only as route arguments, mostly strings such as ids or JSON text, and these are
 * declared with defaults so a caller may leave them out. The class is itself a (NavGraphBuilder)
 * -> Unit, so an instance can be handed straight to a nav host as its graph builder. The app view
 * model goes only to the privacy-policy screen.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import com.belterel.ihouseerpa.navigation.MainScreenRoute
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.bottomSheet

// Registers every destination of the app's animated nav host.
class AppNavHostGraph(val navController: NavHostController, val appViewModel: IHouseERPAppViewModel) : (NavGraphBuilder) -> Unit {
    /**
     * Inside each composable content lambda below, this is Accompanist's AnimatedVisibilityScope
     * and it is the NavBackStackEntry that holds the parsed route arguments. Each destination's
     * invoke receives that pair, whichever of the three call styles is used.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The splash content is an existing composable value passed as it is, not a lambda, so no
        // destination object is built for it here and it does not get the nav controller.
        navGraphBuilder.composable(
            route = "splash",
            content = appSplashDestination)

        // The object is built once, when invoke runs, and is then used directly as the content
        // function, so the same PrivacyPolicyRoute instance serves every visit. It is the only
        // destination that gets appViewModel.
        navGraphBuilder.composable(
            route = "privacyPolicy",
            content = PrivacyPolicyRoute(navController, appViewModel))

        // showBack and isLogin are Boolean arguments that default to true.
        navGraphBuilder.composable(
            route = "loginInScreenRoute/?showBack={showBack}&isLogin={isLogin}",
            arguments = listOf(
                navArgument("donePath"){
                    // donePath has no placeholder in the route pattern, so it is never read from
                    // the route string and the destination sees its default, MainScreenRoute.
                    defaultValue = MainScreenRoute
                },
                navArgument("showBack"){
                    ArgBool4(this)
                    defaultValue = true
                },
                navArgument("isLogin"){
                    ArgBool46(this)
                    defaultValue = true
                },
            ),
            content = {
                with(LoginInDestination(navController)) { invoke(it) }
            })
        // with makes the new MainDestination the implicit receiver, so invoke(it) resolves on it
        // while the lambda's AnimatedVisibilityScope stays reachable as an outer receiver. The
        // object is built again each time this content lambda runs.
        navGraphBuilder.composable(
            route = "main",
            content = {
                with(MainDestination(navController)) { invoke(it) }
            })
        // The animation scope is passed explicitly as the first argument and the back stack entry
        // second. Most destinations below use this form, and each builds a fresh destination
        // object whenever the lambda runs.
        navGraphBuilder.composable(
            route = "authenticationScreenRoute",
            content = {
                AuthenticationComposable(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "chooseReportTypeScreenRoute",
            content = {
                ChooseReportTypeDestination(navController).invoke(this, it)
            })
        // One CreateNewHouseReportRoute instance, built while the graph is set up, is used
        // directly as the content. A navigate call with no building query value gives the screen
        // an empty building string.
        navGraphBuilder.composable(
            route = "createNewHouseReportScreenRoute/?building={building}",
            arguments = listOf(
                navArgument("building"){
                    // The builder sets no type here, so Navigation infers the argument's type from
                    // the default; an empty string makes it a String argument, as with the other
                    // "" defaults in this graph.
                    defaultValue = ""
                },
            ),
            content = CreateNewHouseReportRoute(navController))
        navGraphBuilder.composable(
            route = "createLoanReportScreenRoute",
            content = {
                CreateLoanReportRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "createRemodelReportScreenRoute",
            content = {
                CreateRemodelReportRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "reportDetailScreenRoute/?reportId={reportId}",
            arguments = listOf(
                navArgument("reportId"){
                    defaultValue = "{reportId}"
                },
            ),
            content = {
                ReportDetailRoute(navController).invoke(this, it)
            })
        // reportId and processId are String arguments (their defaults are ""). reportStateJson
        // travels as a query string, so callers must URL-encode the JSON or characters such as '&'
        // and '?' will break the match.
        navGraphBuilder.composable(
            route = "uploadAttachmentScreenRoute/?reportId={reportId}&processId={processId}&reportStateJson={reportStateJson}",
            arguments = listOf(
                navArgument("reportId"){
                    // For example, navigating with only reportId=12 gives reportId "12", processId
                    // "" and reportStateJson "", so empty text is how the screen sees a value that
                    // was left out.
                    defaultValue = ""
                },
                navArgument("processId"){
                    defaultValue = ""
                },
                navArgument("reportStateJson"){
                    defaultValue = ""
                },
            ),
            content = {
                UploadAttachmentRoute(navController).invoke(this, it)
            })

        navGraphBuilder.composable(
            route = "buildingListScreenRoute",
            content = {
                BuildingListRoute(navController).invoke(this, it)
            })
        // clientJson is also carried as a query value, so the caller has to URL-encode its JSON
        // just as for reportStateJson above, or characters such as '&' and '?' end the value
        // early.
        navGraphBuilder.composable(
            route = "createClientScreenRoute/?clientJson={clientJson}",
            arguments = listOf(
                navArgument("clientJson"){
                    defaultValue = ""
                },
            ),
            content = {
                CreateClientRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "userSettingScreenRoute",
            content = {
                UserSettingRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "changePhoneScreenRoute",
            content = {
                ChangePhoneRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "bindOrganizationScreenRoute",
            content = {
                BindRoute(navController).invoke(this, it)
            })
        // organizationsJson is the whole list as JSON text in the query. Its size is bounded only
        // by what a route string can carry, and an empty default reaches the screen when nothing
        // is passed.
        navGraphBuilder.composable(
            route = "chooseOrganizationScreenRoute/?organizationsJson={organizationsJson}",
            arguments = listOf(
                navArgument("organizationsJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ChooseOrganizationRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "bindStateScreenRoute",
            content = {
                BindStateRoute(navController).invoke(this, it)
            })
        // Same pattern as the organization chooser: projectsJson is JSON text in a query value and
        // defaults to "".
        navGraphBuilder.composable(
            route = "chooseProjectScreenRoute/?projectsJson={projectsJson}",
            arguments = listOf(
                navArgument("projectsJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ChooseProjectRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "reportChooseOrganizationScreenRoute",
            content = {
                ReportChooseOrganizationRoute(navController).invoke(this, it)
            })
        // It uses the same argument name as chooseOrganizationScreenRoute but is a separate route,
        // so each back stack entry parses and holds its own copy of the JSON.
        navGraphBuilder.composable(
            route = "reportChooseOrganizationSubScreenRoute/?organizationsJson={organizationsJson}",
            arguments = listOf(
                navArgument("organizationsJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ReportChooseOrganizationSubRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "reportChooseUserScreenRoute/?orgCode={orgCode}",
            arguments = listOf(
                navArgument("fileJson"){
                    defaultValue = ""
                },
            ),
            content = {
                ReportChooseUserRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "reportSearchScreenRoute",
            content = {
                ReportSearchRoute(navController).invoke(this, it)
            })
        // attachments is plain query text defaulting to "". Any list encoded into it has to be
        // URL-safe, like the JSON arguments above.
        navGraphBuilder.composable(
            route = "attachmentScreenRoute/?attachments={attachments}",
            arguments = listOf(
                navArgument("attachments"){
                    defaultValue = ""
                },
            ),
            content = {
                AttachmentRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "downloadScreenRoute/?fileJson={fileJson}",
            arguments = listOf(
                navArgument("orgCode"){
                    defaultValue = ""
                },
            ),
            content = {
                DownloadRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "BuildingSearchScreenRoute",
            content = {
                BuildingSearchRoute(navController).invoke(this, it)
            })
        // buildingId is a String argument, so a numeric id arrives as text, for example "42", and
        // the screen converts it if it needs a number.
        navGraphBuilder.composable(
            route = "buildingDetailScreenRoute/?buildingId={buildingId}",
            arguments = listOf(
                navArgument("buildingId"){
                    defaultValue = ""
                },
            ),
            content = {
                BuildingDetailRoute(navController).invoke(this, it)
            })
        // id is the only argument. Leaving it out yields "", which the destination gets instead of
        // a missing-argument error.
        navGraphBuilder.composable(
            route = "reportToEndScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                ReportToEndRoute(navController).invoke(this, it)
            })
        // If isPass is left out, the default true is used: navigating with only id=7 gives id "7"
        // and isPass true. Passing isPass=false is the only way to get false.
        navGraphBuilder.composable(
            route = "reportToRejectOrPassScreenRoute/?id={id}&isPass={isPass}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
                navArgument("isPass"){
                    BoolArgument99(this)
                    defaultValue = true
                },
            ),
            content = {
                ReportToRejectOrPassRoute(navController).invoke(this, it)
            })
        // currentIndex defaults to 0. A call that carries only dataJson therefore opens at index
        // 0, and currentIndex=3 makes the screen receive the Int 3.
        navGraphBuilder.composable(
            route = "myImagerGalleryScreenRoute/?dataJson={dataJson}&currentIndex={currentIndex}",
            arguments = listOf(
                navArgument("dataJson"){
                    defaultValue = ""
                },
                navArgument("currentIndex"){
                    ArgInt49(this)
                    defaultValue = 0
                },
            ),
            content = {
                with(ImageGalleryDestination(navController)) { invoke(it) }
            })
        // Same single id argument as reportHouseNumScreenRoute just below, but served by a
        // different destination object.
        navGraphBuilder.composable(
            route = "reportBuildingNumScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                with(ReportChooseBuildingTrueDestination(navController)) { invoke(it) }
            })
        navGraphBuilder.composable(
            route = "reportHouseNumScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                with(ReportChooseBuildingFalseDestination(navController)) { invoke(it) }
            })
        // Worked case: "addCommissionScreenRoute/?id=3" gives id "3", isAddCommission true and
        // commission 0f. Adding &commission=12.5 delivers the Float 12.5, and
        // &isAddCommission=false switches the flag.
        navGraphBuilder.composable(
            route = "addCommissionScreenRoute/?id={id}&isAddCommission={isAddCommission}&commission={commission}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
                navArgument("isAddCommission"){
                    BoolArgument(this)
                    defaultValue = true
                },
                navArgument("commission"){
                    FloatNavArgument(this)
                    defaultValue = 0f
                },
            ),
            content = {
                with(AddCommissionDestination(navController)) { invoke(it) }
            })
        // There are no arguments; the screen gets only the nav controller and whatever it loads
        // itself.
        navGraphBuilder.composable(
            route = "ClientSearchScreenRoute",
            content = {
                with(ClientSearchDestination(navController)) { invoke(it) }
            })
        // id defaults to "", as for the other detail routes. A caller that omits it opens the
        // screen with empty text rather than failing to match.
        navGraphBuilder.composable(
            route = "clientDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                with(ClientDetailDestination(navController)) { invoke(it) }
            })
        // AddFollowComposable gets the id through the back stack entry; an id of "" means none was
        // given.
        navGraphBuilder.composable(
            route = "addFollowScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                AddFollowComposable(navController).invoke(this, it)
            })
        // clientId and viewingJson both default to "", so the screen can be opened with either
        // value, with both or with neither. viewingJson needs URL-encoding like the other JSON
        // query values.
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
                AddViewingComposable(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "viewingBuildingChooseScreenRoute/?id={id}",
            content = {
                ViewingBuildingChooseComposable(navController).invoke(this, it)
            })
        // type (a dictionary code or "counselor"), title and clientId are strings that default to
        // "".
        navGraphBuilder.composable(
            route = "createClientChooseScreenRoute/?title={title}&type={type}&clientId={clientId}",
            arguments = listOf(
                navArgument("type"){
                    // The arguments are listed in a different order from the query placeholders in
                    // the route. Navigation matches them by name, so the order of this list has no
                    // effect.
                    defaultValue = ""
                },
                navArgument("title"){
                    defaultValue = ""
                },
                navArgument("clientId"){
                    defaultValue = ""
                },
            ),
            content = {
                CreateClientChooseComposable(navController).invoke(this, it)
            })
        // customerId defaults to "". Together with allViewingScreen below, these are the two
        // routes keyed by customerId rather than id.
        navGraphBuilder.composable(
            route = "allFollowScreenRoute/?customerId={customerId}",
            arguments = listOf(
                navArgument("customerId"){
                    defaultValue = ""
                },
            ),
            content = {
                AllFollowComposable(navController).invoke(this, it)
            })
        // This route string has no "Route" suffix, unlike its neighbours, so callers must build
        // exactly "allViewingScreen/?customerId=…" to reach it.
        navGraphBuilder.composable(
            route = "allViewingScreen/?customerId={customerId}",
            arguments = listOf(
                navArgument("customerId"){
                    defaultValue = ""
                },
            ),
            content = {
                AllViewingComposable(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "takeLookScreenRoute",
            content = {
                TakeLookComposable(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "myFollowScreenRoute",
            content = {
                MyFollowComposable(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "clientToMeScreenRoute",
            content = {
                ClientToMeComposable(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "clientIsMeScreenRoute",
            content = {
                ClientIsMeDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "myNewHouseReportScreenRoute",
            content = {
                ReportCheckFirstDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "reportCheckScreenRoute",
            content = {
                ReportCheckSecondDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "AboutUsScreenRoute",
            content = {
                AboutUsDestination(navController).invoke(this, it)
            })
        // title defaults to "web" rather than "", so a page opened with only url still shows
        // non-empty title text. url is itself a query value, so a target address that contains '&'
        // or '#' must be encoded by the caller or it is cut short.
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
                MyWebDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "allCounselorScreenRoute",
            content = {
                AllCounselorDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "placeholdScreenRoute",
            content = {
                PlaceholdDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "myBrokerScreenRoute",
            content = {
                MyBrokerDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "bindCheckScreenRoute",
            content = {
                BindCheckDestination(navController).invoke(this, it)
            })
        // id defaults to "". The detail screen reads it from the back stack entry just as the
        // other detail routes do.
        navGraphBuilder.composable(
            route = "bindCheckDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                BindCheckDetailDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "myClientEditApplyScreenRoute",
            content = {
                ClientEditApplyEnabledDestination(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "clientEditApplyScreenRoute",
            content = {
                ClientEditApplyDisabledDestination(navController).invoke(this, it)
            })
        // One ClientEditRoute95 instance, built at graph setup, is used directly as the content,
        // so it is shared across every visit to this route.
        navGraphBuilder.composable(
            route = "clientEditApplyDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = ClientEditRoute95(navController))
        // Same id argument and direct-content style as the route above, but with its own
        // ClientEditRoute97 instance.
        navGraphBuilder.composable(
            route = "myClientEditApplyDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = ClientEditRoute97(navController))
        // isPass defaults to true here too, so "remarkScreenRoute/?id=5" gives id "5" and isPass
        // true. RemarkRoute is built once and used directly as the content.
        navGraphBuilder.composable(
            route = "remarkScreenRoute/?id={id}&isPass={isPass}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
                navArgument("isPass"){
                    BoolNavArgument(this)
                    defaultValue = true
                },
            ),
            content = RemarkRoute(navController))
        // The destination object is built once at graph setup and passed as the content, so it is
        // not recreated each time the lambda runs.
        navGraphBuilder.composable(
            route = "remodelReportDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = RemodelReportDetailRoute(navController))
        // A route with no arguments whose content is also an object built once at graph setup.
        navGraphBuilder.composable(
            route = "mainNewHouseReportSearchScreenRoute",
            content = MainNewHouseReportSearchRoute(navController))
        navGraphBuilder.composable(
            route = "mainRemodelReportSearchScreenRoute",
            content = {
                MainReportSearchRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "userRemodelReportSearchScreenRoute",
            content = {
                MainReportFollowUpRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "assignAcquisitionScreenRoute",
            content = {
                AssignAcquisitionRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "ShareClientScreenRoute",
            content = {
                ShareClientRoute(navController).invoke(this, it)
            })
        navGraphBuilder.composable(
            route = "myAcquisitionScreenRoute",
            content = {
                MyAcquisitionRoute(navController).invoke(this, it)
            })
        // id defaults to "", consistent with the other detail routes in this graph.
        navGraphBuilder.composable(
            route = "acquisitionDetailScreenRoute/?id={id}",
            arguments = listOf(
                navArgument("id"){
                    defaultValue = ""
                },
            ),
            content = {
                AcquisitionDetailRoute(navController).invoke(this, it)
            })

        // Accompanist's bottomSheet shows this screen in a modal sheet over the current
        // destination instead of replacing it. It only appears when the NavHostController has a
        // BottomSheetNavigator and the host sits inside a ModalBottomSheetLayout. versionInfo
        // defaults to "".
        navGraphBuilder.bottomSheet(
            route = "updateScreenRoute/?versionInfo={versionInfo}",
            arguments = listOf(
                navArgument("versionInfo"){
                    defaultValue = ""
                },
            ),
        ) {
            // Here this is the sheet's ColumnScope, not an AnimatedVisibilityScope, so
            // UpdateBottomSheetRoute's invoke receives the column scope together with the back
            // stack entry.
            UpdateBottomSheetRoute(navController).invoke(this, it)
        }
    }
}
