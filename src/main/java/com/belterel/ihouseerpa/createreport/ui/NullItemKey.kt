/*
 * A lookup function that returns null for every item it receives.
 */
package com.belterel.ihouseerpa.createreport.ui

object NullItemKey : (Any) -> Nothing? {
	override fun invoke(item: Any): Nothing? {
		return null
	}
}
