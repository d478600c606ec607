/*
 * Declares a composable screen for all house layouts whose body is empty, so it emits no UI.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.runtime.Composable

@Composable
fun AllHouseLayoutsScreen() {
}
