/*
 * Holds one shared reference to the 17dp icon composable defined in its sibling object.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHadSharedClientConsultantScreenKt {
    val `lambda-1`: @Composable () -> Unit = ComposableSingletonsHadSharedClientConsultantScreenKt1.content
}
