/*
 * Hides the dialog, removes SelectedProjects from the previous back stack entry's arguments, then
 * pops back to that entry.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.MutableState
import com.belterel.ihouseerpa.common.ext.writableArguments
import androidx.navigation.NavController

class ClearSelectedProjectsAndPop(
	private val openDialog: MutableState<Boolean>,
	private val navController: NavController
) : () -> Unit {
	override fun invoke() {
		openDialog.value = false
		// 删除选中的项目
		navController.previousBackStackEntry?.writableArguments?.remove("SelectedProjects")
		// The pop comes after the removal, so the entry being returned to no longer holds that
		// key.
		navController.popBackStack()
	}

}
