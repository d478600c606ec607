package com.belterel.ihouseerpa.common.ext

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/**
 * Looked up once when this file's class loads. If the private field is missing, the lookup throws
 * NoSuchFieldException at that point.
 */
private val argsField = NavBackStackEntry::class.java.getDeclaredField("immutableArgs").apply { isAccessible = true }

/**
 * The entry's own argument bundle. Screens hand results back by writing into an entry's
 * arguments and read them from `arguments`; since Navigation 2.6 `arguments` returns a copy, so
 * the writes and removals go to this bundle instead.
 */
val NavBackStackEntry.writableArguments: Bundle?
    get() = argsField.get(this) as Bundle?
