/*
 * Draws the user settings screen as one lazy-list item, in three sections separated by gray bands:
 * basic information (avatar, phone, real name), authentication (identity check, company binding)
 * and account cancellation. The class is itself a composable function of LazyItemScope, so an
 * instance can be passed where lazy-list item content is expected. Every dependency comes in
 * through the constructor: the account state drives the shown values and which rows are enabled,
 * and each click handler is built from the matching dependencies on every recomposition.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController

import com.belterel.ihouseerpa.IHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.loginin.model.BindState
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF5
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * The constructor holds all inputs as read-only fields. accountState is a Compose State, so
 * reading it here makes the content recompose when the account changes. bindState is a plain
 * value, so the company row shows only the bind state this instance was built with. scope is a
 * Ref.ObjectRef, a mutable holder whose element can be replaced after construction.
 */
class UserSettingItemContent(private val navController: NavController,
                             private val accountState: State<Account?>,
                             private val context: Context,
                             private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
                             private val bindState: BindState,
                             private val loadingState: MutableState<LoadingState>,
                             private val scope: Ref.ObjectRef<CoroutineScope>,
                             private val appViewModel: IHouseERPAppViewModel): @Composable

        ((LazyItemScope) -> Unit) {
    // Emits the rows in a fixed top-to-bottom order inside the lazy item. The receiver scope is
    // only brought into scope with `with`, and the block's last call, Divider, gives the Unit
    // result.
    @Composable
    override fun invoke(lazyScope: LazyItemScope) = with(lazyScope) {

            Text(text = "基本信息",
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(customPadingLeft, 20.aDp, customPadingRight, 20.aDp)
            )
            // The avatar row has no click modifier and always shows the same bundled image rather
            // than anything from the account.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp),
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = "头像照片", fontSize = 14.aSp)
                SpacerWeight()
                Image(painter = painterResource(id = R.mipmap.icon_mrtx), contentDescription = null,
                    modifier = Modifier.size(45.aDp),
                )
                SpacerW(15.aDp)
                Icon(
                    Icons.Default.KeyboardArrowRight, null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
            Divider()
            // A new UserSettingChangePhone is created on each recomposition and passed as the
            // row's click handler, so it is used as a function value.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp)
                .clickAlpha(
                    onClick = UserSettingChangePhone(navController)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "账号手机", fontSize = 14.aSp)
                SpacerWeight()
                // The phone is read through a safe call, so a null account still reaches default_
                // with "/" instead of failing.
                Text(text = accountState.value?.phone.default_("/"), fontSize = 14.aSp)
                SpacerW(15.aDp)
                Icon(
                    Icons.Default.KeyboardArrowRight, null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
            Divider()
            // The real-name row has no click handler. Its value is tinted grayAA, unlike the phone
            // value above.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "真实姓名", fontSize = 14.aSp)
                SpacerWeight()
                Text(text = accountState.value?.realName.default_("/"), fontSize = 14.aSp, color = grayAA)
                SpacerW(15.aDp)
                Icon(
                    Icons.Default.KeyboardArrowRight, null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
            // An empty 10-high gray band that separates sections. It has no content; only its size
            // and background matter.
            Box(modifier = Modifier
                .height(10.aDp)
                .fillMaxWidth()
                .background(grayF5), contentAlignment = Alignment.TopStart){

            }
            Text(text = "认证信息",
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(customPadingLeft, 20.aDp, customPadingRight, 20.aDp)
            )
            // The row is enabled when isAuthenticated is false or the account is null, and
            // disabled only when it is exactly true. For example, a null account leaves the row
            // clickable and labelled "去认证".
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp)
                .clickAlpha(
                    // clickable until the account is authenticated
                    enabled = accountState.value?.isAuthenticated != true,
                    onClick = UserSettingOpenBaiDuAI(context, launcher, accountState)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "身份认证", fontSize = 14.aSp)
                SpacerWeight()
                // The label test matches the enabled test above, so the row reads "已认证" exactly
                // when it cannot be clicked.
                Text(
                    text = if (accountState.value?.isAuthenticated == true) {
                        "已认证"
                    } else {
                        "去认证"
                    },
                    fontSize = 14.aSp,
                    color = grayAA,
                    modifier = Modifier
                        .sizeIn(maxWidth = 250.aDp),
                    maxLines = 1,
                )
                SpacerW(15.aDp)
                Icon(
                    Icons.Default.KeyboardArrowRight, null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
            Divider()
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp)
                .clickAlpha(enabled = accountState.value?.isAuthenticated ?: false,
                    onClick = UserSettingBindNavigation(bindState, navController)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "所属公司", fontSize = 14.aSp)
                SpacerWeight()
                var org = accountState.value?.orgTitle.default_("/")

                // `when` used as an expression must cover every BindState value, so adding a new
                // state stops compilation here until it is handled. NotBind ignores the title.
                // With orgTitle "X" and Checking, the text becomes "X（审核中）". With Reject, it
                // becomes "X（审核未通过）".
                org = when (bindState) {
                    BindState.NotBind -> "未绑定"
                    BindState.HadBind -> org
                    BindState.Checking -> "$org（审核中）"
                    BindState.Reject -> "$org（审核未通过）"
                }
                Text(text = org, fontSize = 14.aSp, color = grayAA, modifier = Modifier.sizeIn(maxWidth = 250.aDp), maxLines = 1)

                SpacerW(15.aDp)
                Icon(
                    Icons.Default.KeyboardArrowRight, null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
            // A second separator band, identical to the one after the basic-information rows.
            Box(modifier = Modifier
                .height(10.aDp)
                .fillMaxWidth()
                .background(grayF5), contentAlignment = Alignment.TopStart){

            }
            Text(text = "用户注销",
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(customPadingLeft, 20.aDp, customPadingRight, 20.aDp)
            )
            // UserSettingLogout receives the loading state, the scope holder, the app view model
            // and the navigation controller. It is rebuilt on each recomposition like the other
            // handlers.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = customPadingLeft)
                .height(55.aDp)
                .clickAlpha(
                    onClick = UserSettingLogout(loadingState, scope, appViewModel, navController)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "用户注销", fontSize = 14.aSp)
                SpacerWeight()
                Icon(
                    Icons.Default.KeyboardArrowRight, null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
            // The closing divider under the last row ends the item's content.
            Divider()
    }


}
