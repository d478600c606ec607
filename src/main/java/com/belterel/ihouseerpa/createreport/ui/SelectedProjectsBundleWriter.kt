/*
 * Puts the JSON string into a Bundle under SelectedProjects, the key that
 * ClearSelectedProjectsAndPop removes.
 */
package com.belterel.ihouseerpa.createreport.ui

import android.os.Bundle

class SelectedProjectsBundleWriter(
	private val json: String
) : (Bundle) -> Unit {
	override fun invoke(bundle: Bundle) {
		bundle.putString("SelectedProjects", json)
	}
}
