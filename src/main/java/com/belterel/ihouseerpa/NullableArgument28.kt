package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

/**
 * Marks a navigation argument nullable by setting the builder's nullable flag.
 */
internal object NullableArgument28 : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.nullable = true
    }
}
