/*
 * Draws the row at a given index as a ChooseProjectItemUI followed by a divider, for use inside a
 * lazy list. A row counts as selected when its proxyId, passed through default_(""), is among
 * selectedIds. Taps reach the view model through a SelectedStateCallback bound to that row.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5

class ChooseProjectItemWithDivider(
	private val items: List<ChooseProjectItem>,
	private val selectedIds: List<String>,
	private val viewModel: ChooseProjectViewModel
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// Throws if index is outside items, so the list's item count must match this list.
		val item = items[index]
		ChooseProjectItemUI(
			item =item,
			isSelected = selectedIds.contains(item.proxyId.default_("")),
			selectClick = SelectedStateCallback(
				viewModel = viewModel,
				item = item
			)
		)
		// The divider follows every row, the last one included, and is inset by customPadingLeft
		// on both sides.
		Divider(
			modifier = Modifier.padding(horizontal = customPadingLeft),
			color = grayE5
		)
	}

}
