/*
 * Holds a preview lambda that renders Greeting with the string Android.
 */
package com.belterel.ihouseerpa

import androidx.compose.runtime.Composable

val mainActivityGreetingPreview: @Composable() (() -> Unit) = { Greeting("Android") }
