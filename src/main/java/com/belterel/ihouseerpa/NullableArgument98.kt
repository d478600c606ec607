/*
 * Marks a navigation argument as nullable, so its value may be null.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

internal object NullableArgument98 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
