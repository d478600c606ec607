/*
 * Defines the route strings of the app's navigation graph and the helpers that fill them in. Each
 * constant with {name} placeholders is the pattern a destination registers. The get...ScreenRoute
 * function of the same name builds a concrete route by writing values under the same path and
 * query keys, so each pair must be kept in step. The NavController extensions open login or
 * authentication, or open a gated route. needBind reads the Account's type, authentication and
 * bind state; it then navigates, sends the user to login, or reports a tip through an optional
 * message bar and an optional callback.
 */
package com.belterel.ihouseerpa.navigation

import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.loginin.model.BindState
import java.net.URLEncoder

/**
 * Routes without placeholders take no arguments and are passed to navigate exactly as written.
 */
const val SplashScreenRoute = "splash"

/**
 * Query-style pattern: getLoginInScreenRoute fills each {name}, and Navigation treats parameters
 * in the ?key={key} form as optional query arguments.
 */
const val LoginInScreenRoute = "loginInScreenRoute/?showBack={showBack}&isLogin={isLogin}"

const val MainScreenRoute = "main"

const val MyBrokerScreenRoute = "myBrokerScreenRoute"

const val BindOrganizationScreenRoute = "bindOrganizationScreenRoute"

const val UserSettingScreenRoute = "userSettingScreenRoute"

const val BindStateScreenRoute = "bindStateScreenRoute"

const val AuthenticationScreenRoute = "authenticationScreenRoute"

const val BindCheckScreenRoute = "bindCheckScreenRoute"

const val ChooseReportTypeScreenRoute = "chooseReportTypeScreenRoute"

/**
 * Every pattern with placeholders has a builder below that must keep the same path text and keys,
 * or the built route will not match this pattern.
 */
const val CreateNewHouseReportScreenRoute = "createNewHouseReportScreenRoute/?building={building}"

const val CreateRemodelReportScreenRoute = "createRemodelReportScreenRoute"

const val CreateLoanReportScreenRoute = "createLoanReportScreenRoute"

const val ReportDetailScreenRoute = "reportDetailScreenRoute/?reportId={reportId}"

/**
 * Three values travel in one route, and reportStateJson is a whole JSON string placed into the
 * query as given.
 */
const val UploadAttachmentScreenRoute = "uploadAttachmentScreenRoute/?reportId={reportId}&processId={processId}&reportStateJson={reportStateJson}"

const val CreateClientScreenRoute = "createClientScreenRoute/?clientJson={clientJson}"

const val ChooseOrganizationScreenRoute = "chooseOrganizationScreenRoute/?organizationsJson={organizationsJson}"

const val ChooseProjectScreenRoute = "chooseProjectScreenRoute/?projectsJson={projectsJson}"

const val ReportChooseOrganizationScreenRoute = "reportChooseOrganizationScreenRoute"

const val ReportChooseOrganizationSubScreenRoute = "reportChooseOrganizationSubScreenRoute/?organizationsJson={organizationsJson}"

const val ReportChooseUserScreenRoute = "reportChooseUserScreenRoute/?orgCode={orgCode}"

const val AttachmentScreenRoute = "attachmentScreenRoute/?attachments={attachments}"

const val DownloadScreenRoute = "downloadScreenRoute/?fileJson={fileJson}"

const val BuildingDetailScreenRoute = "buildingDetailScreenRoute/?buildingId={buildingId}"

const val ReportToEndScreenRoute = "reportToEndScreenRoute/?id={id}"

const val ReportToRejectOrPassScreenRoute = "reportToRejectOrPassScreenRoute/?id={id}&isPass={isPass}"

const val ReportSearchScreenRoute = "reportSearchScreenRoute"

const val MyNewHouseReportScreenRoute = "myNewHouseReportScreenRoute"

/**
 * currentIndex is an Int in the builder, but it reaches the destination as route text.
 */
const val MyImagerGalleryScreenRoute = "myImagerGalleryScreenRoute/?dataJson={dataJson}&currentIndex={currentIndex}"

const val MainNewHouseReportSearchScreenRoute = "mainNewHouseReportSearchScreenRoute"

const val MainRemodelReportSearchScreenRoute = "mainRemodelReportSearchScreenRoute"

const val ReportCheckScreenRoute = "reportCheckScreenRoute"

const val ReportBuildingNumScreenRoute = "reportBuildingNumScreenRoute/?id={id}"

const val ReportHouseNumScreenRoute = "reportHouseNumScreenRoute/?id={id}"

const val MyAcquisitionScreenRoute = "myAcquisitionScreenRoute"

const val AllCounselorScreenRoute = "allCounselorScreenRoute"

const val BuildingListScreenRoute = "buildingListScreenRoute"

const val ClientToMeScreenRoute = "clientToMeScreenRoute"

const val ClientIsMeScreenRoute = "clientIsMeScreenRoute"

const val ClientDetailScreenRoute = "clientDetailScreenRoute/?id={id}"

const val AddFollowScreenRoute = "addFollowScreenRoute/?id={id}"

const val AddViewingScreenRoute =
    "addViewingScreenRoute/?clientId={clientId}&viewingJson={viewingJson}"

const val ViewingBuildingChooseScreenRoute = "viewingBuildingChooseScreenRoute/?id={id}"

const val ClientSearchScreenRoute = "ClientSearchScreenRoute"

const val CreateClientChooseScreenRoute =
    "createClientChooseScreenRoute/?title={title}&type={type}&clientId={clientId}"

const val ShareClientScreenRoute = "ShareClientScreenRoute"

const val AllFollowScreenRoute = "allFollowScreenRoute/?customerId={customerId}"

/**
 * The path here is allViewingScreen, without the Route suffix the other patterns use, and
 * getAllViewingScreenRoute writes the same path.
 */
const val AllViewingScreenRoute = "allViewingScreen/?customerId={customerId}"

const val AssignAcquisitionScreenRoute = "assignAcquisitionScreenRoute"

const val BuildingSearchScreenRoute = "BuildingSearchScreenRoute"

const val MyFollowScreenRoute = "myFollowScreenRoute"

const val TakeLookScreenRoute = "takeLookScreenRoute"

const val MyWebScreenRoute =
    "myWebScreenRoute/?title={title}&url={url}"

const val BindCheckDetailScreenRoute = "bindCheckDetailScreenRoute/?id={id}"

const val UserRemodelReportSearchScreenRoute = "userRemodelReportSearchScreenRoute"

const val PrivacyPolicyScreenRoute = "privacyPolicy"

const val UpdateScreenRoute = "updateScreenRoute/?versionInfo={versionInfo}"

const val MyClientEditApplyScreenRoute = "myClientEditApplyScreenRoute"

const val AboutUsScreenRoute = "AboutUsScreenRoute"

const val PlaceholdScreenRoute = "placeholdScreenRoute"

const val ChangePhoneScreenRoute = "changePhoneScreenRoute"

const val MyClientEditApplyDetailScreenRoute = "myClientEditApplyDetailScreenRoute/?id={id}"

const val ClientEditApplyScreenRoute = "clientEditApplyScreenRoute"

const val AcquisitionDetailScreenRoute = "acquisitionDetailScreenRoute/?id={id}"

const val ClientEditApplyDetailScreenRoute = "clientEditApplyDetailScreenRoute/?id={id}"

const val RemarkScreenRoute = "remarkScreenRoute/?id={id}&isPass={isPass}"

const val RemodelReportDetailScreenRoute = "remodelReportDetailScreenRoute/?id={id}"

const val AddCommissionScreenRoute = "addCommissionScreenRoute/?id={id}&isAddCommission={isAddCommission}&commission={commission}"

/**
 * showBack has a default, but isLogin follows it without one, so positional callers such as
 * toLogin pass both; for example (false, true) gives
 * loginInScreenRoute/?showBack=false&isLogin=true.
 */
fun getLoginInScreenRoute(showBack: Boolean = true, isLogin: Boolean): String {
    return "loginInScreenRoute/?showBack=$showBack&isLogin=$isLogin"
}

/**
 * launchSingleTop stops a second login copy from stacking when login is already on top, and
 * restoreState brings back state saved earlier for that destination, if any.
 */
fun NavController.toLogin(showBack: Boolean, isToLogin: Boolean) {
    navigate(getLoginInScreenRoute(showBack, isToLogin)) {
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Uses the same single-top and restore options as toLogin, for a destination that takes no
 * arguments.
 */
fun NavController.toAuthenticate() {
    navigate(AuthenticationScreenRoute) {
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Builders insert values without encoding, so a value containing &, = or ? would change how the
 * query splits; callers pass plain ids or text encoded beforehand.
 */
fun getCreateNewHouseReportScreenRoute(building: String): String {
    return "createNewHouseReportScreenRoute/?building=$building"
}

fun getReportDetailScreenRoute(reportId: String): String {
    return "reportDetailScreenRoute/?reportId=$reportId"
}

/**
 * The parameter order follows the template's keys, and because all three are Strings, swapping
 * reportId and processId would compile but send each value under the other key.
 */
fun getUploadAttachmentScreenRoute(
    reportId: String,
    processId: String,
    reportStateJson: String
): String {
    return "uploadAttachmentScreenRoute/?reportId=$reportId&processId=$processId&reportStateJson=$reportStateJson"
}

fun getCreateClientScreenRoute(clientJson: String): String {
    return "createClientScreenRoute/?clientJson=$clientJson"
}

fun getChooseOrganizationScreenRoute(organizationsJson: String): String {
    return "chooseOrganizationScreenRoute/?organizationsJson=$organizationsJson"
}

fun getChooseProjectScreenRoute(projectsJson: String): String {
    return "chooseProjectScreenRoute/?projectsJson=$projectsJson"
}

fun getReportChooseOrganizationSubScreenRoute(organizationsJson: String): String {
    return "reportChooseOrganizationSubScreenRoute/?organizationsJson=$organizationsJson"
}

fun getReportChooseUserScreenRoute(orgCode: String): String {
    return "reportChooseUserScreenRoute/?orgCode=$orgCode"
}

fun getAttachmentScreenRoute(attachments: String): String {
    return "attachmentScreenRoute/?attachments=$attachments"
}

fun getDownloadScreenRoute(fileJson: String): String {
    return "downloadScreenRoute/?fileJson=$fileJson"
}

fun getBuildingDetailScreenRoute(buildingId: String): String {
    return "buildingDetailScreenRoute/?buildingId=$buildingId"
}

fun getReportToEndScreenRoute(id: String): String {
    return "reportToEndScreenRoute/?id=$id"
}

fun getReportToRejectOrPassScreenRoute(id: String, isPass: Boolean): String {
    return "reportToRejectOrPassScreenRoute/?id=$id&isPass=$isPass"
}

/**
 * currentIndex is written as decimal text, so 3 gives currentIndex=3.
 */
fun getMyImagerGalleryScreenRoute(dataJson: String, currentIndex: Int): String {
    return "myImagerGalleryScreenRoute/?dataJson=$dataJson&currentIndex=$currentIndex"
}

fun getReportBuildingNumScreenRoute(id: String): String {
    return "reportBuildingNumScreenRoute/?id=$id"
}

fun getReportHouseNumScreenRoute(id: String): String {
    return "reportHouseNumScreenRoute/?id=$id"
}

fun getClientDetailScreenRoute(id: String): String {
    return "clientDetailScreenRoute/?id=$id"
}

fun getAddFollowScreenRoute(id: String): String {
    return "addFollowScreenRoute/?id=$id"
}

fun getAddViewingScreenRoute(clientId: String, viewingJson: String): String {
    return "addViewingScreenRoute/?clientId=$clientId&viewingJson=$viewingJson"
}

fun getViewingBuildingChooseScreenRoute(id: String): String {
    return "viewingBuildingChooseScreenRoute/?id=$id"
}

/**
 * title, type and clientId fill three query keys in this order, all inserted as given.
 */
fun getCreateClientChooseScreenRoute(
    title: String,
    type: String,
    clientId: String
): String {
    return "createClientChooseScreenRoute/?title=$title&type=$type&clientId=$clientId"
}

fun getAllFollowScreenRoute(customerId: String): String {
    return "allFollowScreenRoute/?customerId=$customerId"
}

fun getAllViewingScreenRoute(customerId: String): String {
    return "allViewingScreen/?customerId=$customerId"
}

fun getMyWebScreenRoute(
    title: String,
    url: String
): String {
    // The URL is passed through URLEncoder.encode because its own / ? & = characters would
    // otherwise split this route's query; for example a?x=1&y=2 becomes a%3Fx%3D1%26y%3D2, while
    // title is left as given.
    return "myWebScreenRoute/?title=$title&url=${URLEncoder.encode(url)}"
}

fun getBindCheckDetailScreenRoute(id: String): String {
    return "bindCheckDetailScreenRoute/?id=$id"
}

fun getUpdateScreenRoute(versionInfo: String): String {
    return "updateScreenRoute/?versionInfo=$versionInfo"
}

fun getMyClientEditApplyDetailScreenRoute(id: String): String {
    return "myClientEditApplyDetailScreenRoute/?id=$id"
}

fun getAcquisitionDetailScreenRoute(id: String): String {
    return "acquisitionDetailScreenRoute/?id=$id"
}

fun getClientEditApplyDetailScreenRoute(id: String): String {
    return "clientEditApplyDetailScreenRoute/?id=$id"
}

fun getRemarkScreenRoute(id: String, isPass: Boolean): String {
    return "remarkScreenRoute/?id=$id&isPass=$isPass"
}

fun getRemodelReportDetailScreenRoute(id: String): String {
    return "remodelReportDetailScreenRoute/?id=$id"
}

/**
 * commission is a Float rendered by string templating, so 12.5f gives commission=12.5 and 3f gives
 * commission=3.0.
 */
fun getAddCommissionScreenRoute(id: String, isAddCommission: Boolean, commission: Float): String {
    return "addCommissionScreenRoute/?id=$id&isAddCommission=$isAddCommission&commission=$commission"
}

/**
 * Navigates to route only for accounts allowed through; otherwise it opens login, or reports a tip
 * to messageBarState and errorAction without navigating.
 */
fun NavController.needBind(
    route: String,
    account: Account?,
    messageBarState: MyMessageBarState? = null,
    errorAction: ((ErrorMessage) -> Unit)? = null
) {
    // A null account reads as NotLogin, unauthenticated and NotBind, so it always takes the login
    // branch below.
    val accountType = account?.accountType ?: AccountType.NotLogin
    val isLogin = accountType != AccountType.NotLogin
    val isAuth = account?.isAuthenticated ?: false
    val bindState = account?.bindState ?: BindState.NotBind
    // A Broker passes only in HadBind; NotBind, Reject and Checking fall through to the tip
    // branch.
    val isBrokerBind =
        (accountType == AccountType.Broker && bindState == BindState.HadBind)
    // Login is checked before any role: a user who is not logged in goes to login with showBack
    // and isLogin both true, and nothing reaches messageBarState or errorAction.
    if (!isLogin) {
        toLogin(true, true)
    } else {
        // 已绑定机构的经纪人以及管理员、经纪机构、顾问可直接进入
        if (isBrokerBind
            || accountType == AccountType.Administrator
            || accountType == AccountType.BrokerageAgency
            || accountType == AccountType.Consultant
        ) {
            // This is the only place the requested route is navigated to, and it uses no
            // navigation options.
            navigate(route)
        } else {
            // These defaults stay in place unless one of the branches below replaces them.
            var tips = ""
            var showAction = false
            var actionName: String? = null
            // Only Brokers get tips that point to settings; every other type that reaches this
            // point gets the no-permission tip.
            if (accountType == AccountType.Broker) {
                // For an authenticated Broker, showAction and actionName are set first, and the
                // bindState checks then mostly change tips. HadBind never reaches this point
                // because it was let through above.
                if (isAuth) {
                    showAction = true
                    actionName = "确定"
                    if (bindState == BindState.NotBind) {
                        tips = "请先在设置中绑定机构"
                        showAction = true
                        actionName = "确定"
                    }
                    if (bindState == BindState.Reject) {
                        tips = "未通过绑定机构审核，请在设置中重新申请"
                        showAction = true
                        actionName = "确定"
                    }
                    // Checking clears actionName but leaves showAction true from above. The
                    // message bar therefore still gets the settings action lambda, with
                    // actionLabel null and the tip asking the user to wait for review.
                    if (bindState == BindState.Checking) {
                        tips = "绑定机构正在审核，请耐心等待审核结果"
                        actionName = null
                    }
                } else {
                    // An unauthenticated Broker is sent to settings with the same tip whatever its
                    // bindState is.
                    showAction = true
                    tips = "请先在设置中进行实名认证并绑定"
                    actionName = "确定"
                }
            } else {
                // actionName is set here, but showAction stays false, so the else branch below
                // adds this tip with no label and no action.
                tips = "无相关权限，切换账户重试"
                actionName = "确定"
            }
            // When showAction is true, the action passed is a lambda that navigates this same
            // NavController to UserSettingScreenRoute.
            if (showAction) {
                messageBarState?.addError(
                    exception = Exception(tips),
                    actionLabel = actionName,
                    action = {
                        navigate(UserSettingScreenRoute)
                    }
                )
            } else {
                // messageBarState is optional. When it is null, neither branch shows anything, and
                // only errorAction can surface the tip.
                messageBarState?.addError(Exception(tips))
            }
            // errorAction runs in every denied case, after the message bar, with a fresh id from
            // randomId and the same tip text.
            errorAction?.invoke(ErrorMessage(randomId(), tips))
        }
    }
}
