/*
 * Sets a navigation argument's type to boolean when invoked as a NavArgumentBuilder configuration
 * lambda.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BoolArgument99 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
