package com.belterel.ihouseerpa.buildinglist.ui

class DistrictItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Still throws for an index out of range, though it always returns null.
     */
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only touches the item at the index
        items[index]
        return null
    }
}
