/*
 * Toggles one preset price range and wipes the custom minimum and maximum text, so a preset pick
 * always discards typed bounds.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.runtime.MutableState

/**
 * 处理价格筛选选择
 * @param index 点击的多项选择项目
 * @param minMutable 自定义价格的最小值
 * @param maxMutable 自定义价格的最大值
 * @param priceRangeMutable 多项选择价格范围项目序号的集合
 */
class BuildingPriceFilterToggle(
    private val index: Int,
    private val minMutable: MutableState<String>,
    private val maxMutable: MutableState<String>,
    private val priceRangeMutable: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        minMutable.value = ""
        maxMutable.value = ""

        // A new set is assigned so the state sees a change; e.g. {1,3} with index 3 gives {1},
        // with index 2 gives {1,2,3}.
        priceRangeMutable.value = if (priceRangeMutable.value.contains(index))
            priceRangeMutable.value - index
        else
            priceRangeMutable.value + index
    }
}
