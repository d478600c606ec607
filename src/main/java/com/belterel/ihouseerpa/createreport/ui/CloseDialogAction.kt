/*
 * Hides the dialog first, then runs doneAction, all as one no-argument callback.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.MutableState

class CloseDialogAction(
	private val openDialog: MutableState<Boolean>,
	private val doneAction: () -> Unit
) : () -> Unit {
	override fun invoke() {
		openDialog.value = false
		doneAction()
	}
}
