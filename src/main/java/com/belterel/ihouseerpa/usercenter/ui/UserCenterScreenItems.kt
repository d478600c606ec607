/*
 * Fills a lazy list with the user-centre sections in a fixed order: user info, an
 * allocate-and-share item for administrators only, attentions, permissions only when any exist,
 * and other services. Each section wrapper is built from the captured values, then called to get
 * its content function, which is applied to the item scope.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.loginin.model.BindState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class UserCenterScreenItems(
    private val myPermission: Ref.ObjectRef<List<MyPermission>>,
    private val isLogin: Boolean,
    private val isAuthenticated: Boolean,
    private val bindState: BindState,
    private val type: Ref.ObjectRef<String>,
    private val name: String,
    private val phone: String,
    private val organization: String?,
    private val navController: NavController,
    private val accountDelegate: State<Account?>,
    private val myAttentions: Ref.ObjectRef<List<MyAttention>>,
    private val content: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val messageBarState: MyMessageBarState,
    private val context: Context,
) :
    Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    /**
     * Display order follows the order of these item calls.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {

            // The trailing ()(this) first gets the content function from the wrapper, then runs it
            // with this item's scope as receiver.
            UserInfoItem(
                isLogin,
                isAuthenticated,
                bindState,
                type,
                name,
                phone,
                organization,
                navController)()(this)
        }
        // A null account makes the safe call yield null, so no administrator item is added.
        val account = accountDelegate.value
        if (account?.accountType == AccountType.Administrator) {
            lazyColumn.item { AllocateAndShareItem(navController)()(this)
            }
        }
        lazyColumn.item {

            MyAttentionItem(
                myAttentions,accountDelegate,content,launcher,navController,messageBarState
            )()(this)
        }
        // The list is read through its reference's element when invoke runs, so a later
        // replacement of that list only shows after invoke runs again.
        if(myPermission.element.isNotEmpty()){
            lazyColumn.item {

                MyPermissionItem(
                    myPermission,navController
                )()(this)
            }
        }
        lazyColumn.item {

            // This item is always added and is always last.
            OtherServiceItem(context,navController)()(this)
        }
    }
}
