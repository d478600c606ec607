/*
 * Wraps the App composable in a lambda value so the root UI can be passed around.
 */
package com.belterel.ihouseerpa

import androidx.compose.runtime.Composable

val mainActivityApp: @Composable() (() -> Unit) = { App() }
