/*
 * Builds the user-center screen in Jetpack Compose. UserCenterScreen reads the current account
 * from the app view model and derives from the account type a login flag, a role label, an
 * attention list and a permission list. It hands these, with the navigation controller, an
 * activity-result launcher and a message-bar state, to UserCenterScreenItems, and the lambda it
 * returns fills the LazyColumn. The card composables below only draw their inputs and report taps
 * through the callbacks they receive, so every navigation decision stays with the caller. The
 * top-level lists fix which attention buttons each role gets and the order they appear in.
 */
package com.belterel.ihouseerpa.usercenter.ui

import kotlin.jvm.internal.Ref
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.DividerV
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.loginin.model.BindState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.ui.theme.blue41
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueEA
import com.belterel.ihouseerpa.ui.theme.blueF3
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import androidx.compose.runtime.LaunchedEffect

/**
 * Broker attention buttons. UserCenterScreen also keeps this list as its default for national
 * brokers, a null account and any account type without its own branch. List order is the on-screen
 * order in MyAttentionCard.
 */
val brokerAttentions = listOf(
    MyAttention.NewHouseReport,
    MyAttention.Certification,
    MyAttention.MyCommission,
)

/**
 * The same six entries as adminAttentions, in the same order, with NewHouseReport added at the
 * end.
 */
val consultantAttentions = listOf(
    MyAttention.ClientEdit,
    MyAttention.ClientAddedByMe,
    MyAttention.TakeALookAddedByMe,
    MyAttention.FollowAddedByMe,
    MyAttention.AcquisitionAllocatedToMe,
    MyAttention.ClientAllocatedToMe,
    MyAttention.NewHouseReport,
)

/**
 * Administrators get the consultant entries minus NewHouseReport; what they can reach beyond that
 * comes from the three permissions UserCenterScreen assigns them.
 */
val adminAttentions = listOf(
    MyAttention.ClientEdit,
    MyAttention.ClientAddedByMe,
    MyAttention.TakeALookAddedByMe,
    MyAttention.FollowAddedByMe,
    MyAttention.AcquisitionAllocatedToMe,
    MyAttention.ClientAllocatedToMe,
)

val bankAdministratorAttentions = listOf(
    MyAttention.LoanReportList,
    MyAttention.ToAllocateReport,
    MyAttention.AccountManagerInfo,
)

/**
 * A single-entry list; remodel administrators see exactly one attention button.
 */
val remodelAdministratorAttentions = listOf(
    MyAttention.RemodelReportFollow
)

val bankManagerAttentions = listOf(
    MyAttention.ReportAllocatedToMe,
    MyAttention.TakeALookAddedByMe
)

/**
 * Returns a new list on each call because MyBroker carries an id. UserCenterScreen passes the
 * account's userId through default_ with an empty fallback.
 */
fun getBrokerAgencyAttentions(id: String): List<MyAttention> {
    return listOf(
        MyAttention.MyBroker(id),
        MyAttention.CertificationAudit,
    )
}

/**
 * A fixed 104 by 80 box for each attention button. MyAttentionCard also caps the inner column at
 * this width, so a long title cannot widen its cell.
 */
val attentionButtonSize = DpSize(104.0.aDp, 80.aDp)

@Composable
fun UserCenterScreen(navController: NavController) {

    val systemUiController = rememberSystemUiController()
    // Asks for dark status-bar icons to suit the light gradient behind them; this assignment runs
    // on every recomposition.
    systemUiController.statusBarDarkContentEnabled = true
    val viewModel = LocalIHouseERPAppViewModel.current
    val accountState = viewModel.account.collectAsStateWithLifecycle()
    val account = accountState.value
    // The user counts as logged in only when an account exists and its type is non-null and not
    // NotLogin. For example, a null account gives false, and so does a NotLogin type.
    val isLogin = account?.accountType != null && account.accountType != AccountType.NotLogin
    // A missing account is treated as not authenticated and not bound.
    val isAuthenticated = account?.isAuthenticated ?: false
    val bindState = account?.bindState ?: BindState.NotBind
    // The role label, attention list and permission list start as the ordinary label, broker
    // attentions and no permissions; the when-block below overrides them per account type.
    var type = "普通"
    val name = account?.realName.default_("--")
    val phone = account?.phone.default_("--")
    val organization = account?.orgTitle
    var attentions = brokerAttentions
    var permissions = emptyList<MyPermission>()
    val context = LocalContext.current

    // Keyed on Unit, so the refresh runs once when the screen enters composition and not on each
    // recomposition; leaving the screen and coming back starts it again.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.refreshUserInfo()
    })

    // This holds the same LocalContext value as context above; both are passed on to
    // UserCenterScreenItems.
    val content = LocalContext.current
    // Only a RESULT_OK result is acted on. The "NAME" extra is read, falling back to "" when the
    // intent or extra is absent, stored through updateName, and then the user info is refetched.
    // Cancelled results change nothing.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val newName = it.data?.getStringExtra("NAME") ?: ""
                viewModel.updateName(newName)
                viewModel.refreshUserInfo()
            }
        }
    // Role label, attentions and permissions depend on the account type
    when (account?.accountType) {
        AccountType.Broker -> {
            // A broker's label depends on binding. NotBind keeps the ordinary label, and any other
            // bind state (checking, rejected or bound) shows the broker label.
            type = if (bindState == BindState.NotBind) "普通" else "经纪人"
        }

        AccountType.NationalBroker -> {
            // National brokers change only the label; they keep brokerAttentions and have no
            // permissions.
            type = "全民经纪人"
        }

        // Consultants get one permission entry, so MyPermissionCard would list a single row for
        // them.
        AccountType.Consultant -> {
            type = "严选顾问"
            attentions = consultantAttentions
            permissions = listOf(
                MyPermission.NewHouseReportAudit,
            )
        }

        // Administrators get three permission rows, in this order.
        AccountType.Administrator -> {
            type = "超级管理员"
            attentions = adminAttentions
            permissions = listOf(
                MyPermission.ClientEditAudit,
                MyPermission.NewHouseReportAudit,
                MyPermission.AllConsultant,
            )
        }

        AccountType.BrokerageAgency -> {
            type = "经纪机构管理员"
            // The only branch that needs account data beyond the type: the agency's own user id
            // goes into the MyBroker attention.
            attentions = getBrokerAgencyAttentions(account?.userId.default_(""))
        }

        AccountType.BankManager -> {
            type = "银行客户经理"
            attentions = bankManagerAttentions
        }

        AccountType.BankAdministrator -> {
            type = "银行管理员"
            attentions = bankAdministratorAttentions
        }

        AccountType.Remodel -> {
            type = "装修"
            // Remodel accounts get no attention buttons at all, so MyAttentionCard would draw only
            // its headings.
            attentions = emptyList()
        }

        AccountType.RemodelAdministrator -> {
            type = "装修管理员"
            attentions = remodelAdministratorAttentions
        }

        else -> {}
    }
    // Remembered across recompositions and passed on to UserCenterScreenItems. Messages appear at
    // the bottom, and error text is limited to three lines.
    val messageBarState = rememberMyMessageBarState()
    MyContentWithMessageBar(
        messageBarState = messageBarState,
        messageBarPosition = MessageBarPosition.BOTTOM,
        errorMaxLines = 3,
    ) {

        // Background is the first modifier, so the gradient covers the full screen, status-bar
        // area included. The horizontal and status-bar paddings that follow inset only the
        // content.
        Column(
            modifier = Modifier
                .background(Brush.verticalGradient(listOf(blueEA, blueF3)))
                .fillMaxSize()
                .padding(horizontal = customPadingLeft)
                .statusBarsPadding(),
        ) {
            MyTopBar(
                title = "个人中心",
                showBack = false,
            )
            // Puts 15 aDp between consecutive items, with extra space before the first item and
            // after the last.
            LazyColumn(
                contentPadding = PaddingValues(top = 20.aDp, bottom = 35.aDp),
                verticalArrangement = Arrangement.spacedBy(15.aDp),
            ) {

                // Permissions, type and attentions are passed inside Ref.ObjectRef holders set to
                // their current values. The function UserCenterScreenItems returns is invoked with
                // this LazyColumn's list scope to emit the items.
                UserCenterScreenItems(
                    Ref.ObjectRef<List<MyPermission>>().also { it.element = permissions }, isLogin, isAuthenticated,
                    bindState, Ref.ObjectRef<String>().also { it.element = type }, name, phone,
                    organization, navController, accountState,
                    Ref.ObjectRef<List<MyAttention>>().also { it.element = attentions }, content, launcher,
                    messageBarState, context,
                )(this)

            }
        }
    }
}

/**
 * Draws the header card: a cropped background image, a text column on the left, the round avatar
 * on the right and, when logged in, a settings shortcut at the top right. For example, a
 * logged-in, authenticated user whose bind state is Checking and whose organization is null sees
 * the role label, then name and phone, then a badge reading "--(审核中)".
 */
@Composable
fun UserInfo(
    isLogin: Boolean,
    isAuthenticated: Boolean,
    bindState: BindState,
    type: String,
    name: String,
    phone: String,
    organization: String?,
    toLogin: () -> Unit,
    toSetting: () -> Unit,
) {

    // A fixed 137 aDp tall box; its children stack on top of one another, with the background
    // image first so it sits underneath.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(137.aDp)
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bg_user_info),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = customPadingLeft),
            verticalArrangement = Arrangement.Center,
        ) {

            // This spacer and the one at the end of the column share the leftover height equally,
            // which centres the text block vertically.
            SpacerWeight()

            // A logged-out user sees the login prompt, an authenticated user sees the role label,
            // and anyone else sees the phone number.
            val roleOrPhone = if (!isLogin) "点击注册/登录" else {
                if (isAuthenticated) type else phone
            }

            Text(
                text = roleOrPhone,
                modifier = Modifier.clickAlpha {
                    // A tap opens login when logged out and opens settings when logged in but
                    // unbound; a logged-in user in any other bind state gets no action.
                    if (!isLogin) {
                        toLogin()
                    } else {
                        if (bindState == BindState.NotBind) {
                            toSetting()
                        }
                    }
                },
                color = blue41,
                fontSize = 20.aSp,
                fontWeight = FontWeight.Bold,
            )
            // Authenticated users get a name and phone row plus a company badge; everyone else
            // gets a single hint line instead.
            if (isAuthenticated) {
                Row(
                    modifier = Modifier.padding(top = 15.aDp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Text(
                        text = name,
                        color = blue41,
                        fontSize = 18.aSp,
                        fontWeight = FontWeight.Bold,
                    )

                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 4.aDp)
                            .size(width = 1.dp, height = 16.aDp),
                        color = blue41,
                    )

                    Text(text = phone, color = blue41, fontSize = 14.aSp,)
                }
                Box(
                    modifier = Modifier
                        .padding(top = 9.aDp)
                        .clip(RoundedCornerShape(2.aDp))
                        .background(blue41)
                        .padding(horizontal = 10.aDp, vertical = 4.aDp)
                        .clickAlpha { toSetting() },
                    contentAlignment = Alignment.Center,
                ) {

                    // The badge text depends on the bind state. Reject ignores the organization
                    // entirely, and Checking appends a suffix to the organization or "--". For
                    // example, organization "A" with Checking gives "A(审核中)".
                    val company = when (bindState) {
                        BindState.NotBind -> organization.default_("在设置中绑定公司，体验更多服务")
                        BindState.Checking -> organization.default_("--") + "(审核中)"
                        BindState.Reject -> "(审核未通过)"
                        BindState.HadBind -> organization.default_("--")
                    }

                    Text(text = company, color = Color.White, fontSize = 12.aSp)
                }
            } else {
                // The hint and its tap target depend on login. Logged out, it shows a login prompt
                // and opens login; logged in but unauthenticated, it points to real-name and
                // company binding and opens settings.
                val noAuth = if (!isLogin) "登录可体验更多服务" else "实名并绑定公司后，体验更多服务"
                Text(
                    text = noAuth,
                    modifier = Modifier
                        .padding(top = 15.aDp)
                        .clickAlpha {
                            if (!isLogin) toLogin() else toSetting()
                        },
                    color = blue41,
                    fontSize = 14.aSp,
                )
            }

            SpacerWeight()
        }
        // The avatar always uses the bundled default image, centred on the right edge and clipped
        // to a circle.
        Image(
            painter = painterResource(id = R.mipmap.icon_mrtx),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 15.aDp)
                .align(Alignment.CenterEnd)
                .size(66.aDp)
                .clip(CircleShape),
        )
        // The settings shortcut appears only when logged in. clickAlpha comes before padding, so
        // the padded area is tappable as well.
        if (isLogin) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickAlpha { toSetting() }
                    .padding(horizontal = 10.aDp, vertical = 6.aDp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = null,
                    modifier = Modifier.size(15.aDp),
                    tint = Color.White,
                )
                SpacerW(3.aDp)
                Text(text = "设置", color = Color.White, fontSize = 12.aSp,)
            }
        }
    }
}

/**
 * Two equal-width tiles separated by a 10 aDp gap. Each tile is a 60 aDp image with a title and
 * subtitle laid over it at top offsets 10 and 35, and each tile reports taps to its own callback.
 */
@Composable
fun AllocateAndShareClient(toAssignAcquisition: () -> Unit, toShareClient: () -> Unit) {
    Row {
        Box(
            modifier = Modifier
                .weight(1f)
                .clickAlpha { toAssignAcquisition() },
        ) {
            Image(
                painter = painterResource(id = R.mipmap.bg_fphk),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.aDp),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = "分配获客",
                modifier = Modifier.padding(start = 9.aDp, top = 10.aDp),
                color = Color.Black,
                fontSize = 14.aSp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "获客分配管理",
                modifier = Modifier.padding(start = 9.aDp, top = 35.aDp),
                color = gray60,
                fontSize = 12.aSp,
            )
        }
        SpacerW(10.aDp)
        Box(
            modifier = Modifier
                .weight(1f)
                .clickAlpha { toShareClient() },
        ) {
            Image(
                painter = painterResource(id = R.mipmap.bg_fxky),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.aDp),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = "分享客源",
                modifier = Modifier.padding(start = 9.aDp, top = 10.aDp),
                color = Color.Black,
                fontSize = 14.aSp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "客源分配管理",
                modifier = Modifier.padding(start = 9.aDp, top = 35.aDp),
                color = gray60,
                fontSize = 12.aSp,
            )
        }
    }
}

/**
 * A white rounded card holding a latest-message row, a divider, a heading and a wrapping grid of
 * attention buttons. With an empty list, the card shows the headings and spacing and no buttons.
 */
@Composable
fun MyAttentionCard(
    notification: String,
    attentions: List<MyAttention>,
    toAttention: (MyAttention) -> Unit,
) {
    // The clip comes before the background, so the white fill follows the rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White),
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.aDp)
                .padding(horizontal = customPadingLeft),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "最新消息", fontSize = 14.aSp,)
            DividerV(height = 14.aDp, modifier = Modifier.padding(horizontal = 10.aDp))
            // The notification is kept to one line and ellipsized, so a long message cannot change
            // the row's 55 aDp height.
            Text(
                text = notification,
                color = gray60,
                fontSize = 14.aSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        DividerH()

        SpacerH(18.aDp)

        Text(text = "我的关注", modifier = Modifier.padding(horizontal = customPadingLeft), fontSize = 14.aSp, fontWeight = FontWeight.Bold)

        SpacerH(20.aDp)

        // Buttons wrap onto a new line when the width runs out, with 20 aDp between lines. No
        // main-axis spacing is set, so buttons on one line touch, and their spacing comes from
        // each box being wider than its contents.
        FlowRow(
            modifier = Modifier.padding(horizontal = customPadingLeft),
            crossAxisSpacing = 20.aDp,
        ) {
            for (attention in attentions) {
                // Each box's click passes its own attention to toAttention.
                Box(
                    modifier = Modifier
                        .size(attentionButtonSize)
                        .clickAlpha { toAttention(attention) },
                    contentAlignment = Alignment.Center,
                ) {

                    // Filling the box height and then placing SpacerWeight between the icon and
                    // the title pins the icon to the top and the title to the bottom of the 80 aDp
                    // cell.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .sizeIn(maxWidth = attentionButtonSize.width),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = attention.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(52.aDp)
                                .clip(CircleShape)
                                .background(blue42.copy(alpha = 0.1f)),
                        )
                        SpacerWeight()
                        // The title is limited to one line with no ellipsis, so overflowing text
                        // is simply cut off at the cell's width.
                        Text(
                            text = attention.title,
                            fontSize = 14.aSp,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }


                }
            }

        }

        SpacerH(20.aDp)
    }
}

/**
 * Lists one 55 aDp tappable row per permission, each with an icon, the title and a trailing arrow.
 * The heading is always drawn, so an empty list leaves a card holding just the heading and
 * padding.
 */
@Composable
fun MyPermissionCard(permissions: List<MyPermission>, toAction: (MyPermission) -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(horizontal = customPadingLeft),
    ) {
        SpacerH(15.aDp)
        Text(text = "我的权限", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
        SpacerH(10.aDp)
        // The index is ignored; this behaves as a plain forEach over the permissions in list
        // order.
        permissions.forEachIndexed { _, permission ->
            Row(
                modifier = Modifier
                    .height(55.aDp)
                    .fillMaxWidth()
                    .clickAlpha { toAction(permission) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = permission.icon),
                    contentDescription = null,
                    modifier = Modifier.size(39.aDp)
                )
                SpacerW(10.aDp)
                // weight(1f) gives the title all the width left over, which keeps the arrow at the
                // row's end; a long title is cut to one line.
                Text(
                    modifier = Modifier.weight(1f),
                    text = permission.title,
                    fontSize = 14.aSp,
                    maxLines = 1
                )
                SpacerW(10.aDp)
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA,
                )
            }
        }

        SpacerH(15.aDp)
    }
}

/**
 * The same row layout as MyPermissionCard, but with a smaller 22 aDp icon and an 11 aDp gap; each
 * row passes its own service to toAction.
 */
@Composable
fun OtherServiceCard(otherServices: List<OtherService>, toAction: (OtherService) -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(horizontal = customPadingLeft),
    ) {
        SpacerH(15.aDp)
        Text(text = "其他服务", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
        SpacerH(10.aDp)
        // The index is ignored; rows follow the list order, and an empty list leaves only the
        // heading.
        otherServices.forEachIndexed { _, otherService ->
            Row(
                modifier = Modifier
                    .height(55.aDp)
                    .fillMaxWidth()
                    .clickAlpha { toAction(otherService) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = otherService.icon),
                    contentDescription = null,
                    modifier = Modifier.size(22.aDp)
                )
                SpacerW(11.aDp)
                Text(
                    modifier = Modifier.weight(1f),
                    text = otherService.title,
                    fontSize = 14.aSp,
                    maxLines = 1
                )
                SpacerW(10.aDp)
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA,
                )
            }
        }

        SpacerH(15.aDp)
    }
}
