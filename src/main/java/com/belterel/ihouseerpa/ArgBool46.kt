/*
 * Sets a navigation argument's type to NavType.BoolType, so it is read as a Boolean.
 */
package com.belterel.ihouseerpa

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ArgBool46 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
