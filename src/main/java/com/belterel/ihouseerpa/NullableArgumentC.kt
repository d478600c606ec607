/*
 * Lets a navigation argument accept null by setting nullable on its builder.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

internal object NullableArgumentC {
    operator fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
