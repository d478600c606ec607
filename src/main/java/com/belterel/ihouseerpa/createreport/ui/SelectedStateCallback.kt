/*
 * Binds one item to the view model, so that a Boolean selection change calls setSeletedState with
 * that item and the new state.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel

class SelectedStateCallback(
	private val viewModel: ChooseProjectViewModel,
	private val item: ChooseProjectItem
) : (Boolean) -> Unit {
	override fun invoke(isSelected: Boolean) {
		viewModel.setSeletedState(item, isSelected)
	}

}
