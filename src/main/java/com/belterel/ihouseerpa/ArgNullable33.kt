/*
 * Marks a navigation argument nullable by setting the builder's nullable flag.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

internal object ArgNullable33 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
