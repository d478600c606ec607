/*
 * Argument builder block that marks a navigation argument as nullable.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

val NullableArgument15 : NavArgumentBuilder.() -> Unit = {
    nullable = true
}
