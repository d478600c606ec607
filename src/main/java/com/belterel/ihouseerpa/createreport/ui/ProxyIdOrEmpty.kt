/*
 * Gives an item's proxyId passed through default_(""), the same value that
 * ChooseProjectItemWithDivider looks for in selectedIds.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem

object ProxyIdOrEmpty : (ChooseProjectItem) -> String {
	override fun invoke(chooseProjectItem: ChooseProjectItem): String {
		return chooseProjectItem.proxyId.default_("")
	}
}
