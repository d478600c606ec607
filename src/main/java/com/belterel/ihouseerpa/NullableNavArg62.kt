/*
 * Marks a navigation argument as nullable when applied to its builder.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

object NullableNavArg62 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
