/*
 * Builds a lazy-list item that shows MyPermissionCard with the ObjectRef's current list, read each
 * time the content runs, and a handler that navigates to each tapped permission's route.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

class MyPermissionItem(
    val myPermission: Ref.ObjectRef<List<MyPermission>>,
    val navController: NavController
) {
    operator fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        MyPermissionCard(
            permissions = myPermission.element,
            toAction = MyPermissionClickHandler(navController)
        )
    }
}
