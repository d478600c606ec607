/*
 * Sets a navigation argument's type to Boolean when applied to its NavArgumentBuilder.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
