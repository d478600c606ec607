/*
 * Draws nine labelled filter groups in a fixed order, each a heading Text followed by FilterClips
 * with that group's option list and its MutableState<Set<Int>>. The caller creates and owns all
 * nine states, so the selections outlive this object and can be read or reset elsewhere. invoke
 * takes a LazyItemScope only so that FilterClips, an extension on that scope, can be called.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.SpacerH

class BuildingMoreFilterItem(
    private val houseAreasMutable: MutableState<Set<Int>>,
    private val directionsMutable: MutableState<Set<Int>>,
    private val floorsMutable: MutableState<Set<Int>>,
    private val agesMutable: MutableState<Set<Int>>,
    private val remodelsMutable: MutableState<Set<Int>>,
    private val elevatorsMutable: MutableState<Set<Int>>,
    private val heatingsMutable: MutableState<Set<Int>>,
    private val ownershipsMutable: MutableState<Set<Int>>,
    private val architecturalTypesMutable: MutableState<Set<Int>>
) {
    /**
     * Emits all its children straight into the caller's lazy item, with no wrapping layout of its
     * own.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        SpacerH(25.aDp)

        Text(text = "建筑面积", fontSize = 18.aSp)
        // Each heading pairs one option list with the state of the same group; swapping arguments
        // would store choices in the wrong set.
        itemScope.FilterClips(buildingHouseAreaRange, houseAreasMutable)

        Text(text = "朝向", fontSize = 18.aSp)
        itemScope.FilterClips(buildingDirections, directionsMutable)

        Text(text = "楼层", fontSize = 18.aSp)
        itemScope.FilterClips(buildingFloors, floorsMutable)

        Text(text = "楼龄", fontSize = 18.aSp)
        itemScope.FilterClips(buildingAges, agesMutable)

        Text(text = "装修", fontSize = 18.aSp)
        itemScope.FilterClips(buildingRemodels, remodelsMutable)

        Text(text = "电梯", fontSize = 18.aSp)
        itemScope.FilterClips(buildingElevators, elevatorsMutable)

        Text(text = "供暖", fontSize = 18.aSp)
        itemScope.FilterClips(buildingHeatings, heatingsMutable)

        Text(text = "权属", fontSize = 18.aSp)
        itemScope.FilterClips(buildingOwnerships, ownershipsMutable)

        Text(text = "类型", fontSize = 18.aSp)
        itemScope.FilterClips(buildingArchitecturalTypes, architecturalTypesMutable)
    }
}
