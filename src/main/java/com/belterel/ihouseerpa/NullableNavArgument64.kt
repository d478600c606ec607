/*
 * Marks a navigation argument as nullable when used as its builder block.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

internal object NullableNavArgument64 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.nullable = true
    }
}
