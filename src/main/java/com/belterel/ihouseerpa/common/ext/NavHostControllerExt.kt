/*
 * Helpers that hand results back through NavController: the callback writes into a back stack
 * entry's arguments Bundle before any pop, so the entry still exists while it is written.
 */
package com.belterel.ihouseerpa.common.ext

import android.os.Bundle
import androidx.navigation.NavController

fun NavController.goBackRouteWithParams(
    argumentsRoute: String,
    popRoute: String? = null,
    autoPop:Boolean = true,
    callback: ((arguments: Bundle) -> Unit)? = null
) {
    // getBackStackEntry throws IllegalArgumentException when argumentsRoute is not on the back
    // stack.
    val arguments: Bundle? = getBackStackEntry(argumentsRoute).writableArguments
    arguments?.let { callback?.invoke(it) }
    if (autoPop) {
        popRoute?.let {
            // Pops down to popRoute and keeps that entry.
            popBackStack(it, false)
        } ?: kotlin.run { popBackStack() }
    }
}

fun NavController.goBackWithParams(
    autoPop: Boolean = true,
    callback: ((arguments: Bundle) -> Unit)? = null
) {
    previousBackStackEntry?.writableArguments?.let {
        callback?.invoke(it)
    }
    if (autoPop) {
        popBackStack()
    }
}
