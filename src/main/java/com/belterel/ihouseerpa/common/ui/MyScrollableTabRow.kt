/*
 * Supplies the default divider for a scrollable tab row by drawing TabRowDefaults.Divider().
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.runtime.Composable

@Composable
internal fun MyScrollableTabRowDefaultDivider() {
    TabRowDefaults.Divider()
}
