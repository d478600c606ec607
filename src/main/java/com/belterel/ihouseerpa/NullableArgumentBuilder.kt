/*
 * Applied to a nav argument definition, this marks that argument as nullable.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder

class NullableArgumentBuilder : (NavArgumentBuilder) -> Unit {

    override fun invoke(p1: NavArgumentBuilder) {
        p1.nullable = true
    }
}
