/*
 * Configures a navigation argument as boolean by setting the builder's type to NavType.BoolType.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BoolArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }
}
