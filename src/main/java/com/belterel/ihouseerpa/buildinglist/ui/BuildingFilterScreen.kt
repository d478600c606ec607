/*
 * Builds the drop-down filter panels of a building list in Jetpack Compose. A dispatcher picks one
 * panel by filter type and then adds a divider and a reset/confirm bar under it. On first
 * composition, each panel copies the selection it is given into remembered MutableState holders.
 * After that it edits only those holders, so later changes to the arguments are not read.
 * Selections are sets of indexes, or a single index, into the fixed option lists at the top of the
 * file. Content builders that receive the same holders are how a panel's parts share one
 * selection.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.BlueED
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayEC
import com.belterel.ihouseerpa.ui.theme.GrayF0
import com.belterel.ihouseerpa.ui.theme.grayF5
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * Selections are stored as positions in these option lists, not as the strings. Reordering or
 * inserting an entry therefore changes which option an index that is already stored refers to.
 */
val buildingPriceRanges: List<String> =
    listOf("30万以下", "30-50万", "50-80万", "80-120万", "120-150万", "150-200万", "200万以上")
val buildingRoomNums: List<String> = listOf("一室", "二室", "三室", "四室", "五室", "五室以上")
val buildingHouseTags: List<String> =
    listOf("近地铁", "交通方便", "带车库", "停车位", "急售", "学区房", "优质教育", "金牌物业", "集中供暖", "带花园", "送露台", "湖景房", "随时看房")
val buildingHouseAreaRange: List<String> =
    listOf("50㎡以下", "50-70㎡", "70-90㎡", "90-110㎡", "110-130㎡", "130-150㎡", "150-200㎡", "200㎡以上")
val buildingDirections: List<String> = listOf("朝东", "朝南", "朝西", "朝北", "东南", "东北", "西南", "西北")
val buildingFloors: List<String> = listOf("5年以内", "10年以内", "15年以内", "20年以内", "20年以上")
val buildingAges: List<String> = listOf("5年以内", "10年以内", "15年以内", "20年以内", "20年以上")
val buildingRemodels: List<String> = listOf("精装修", "普通装修", "毛坯房")
val buildingElevators: List<String> = listOf("有电梯", "无电梯")
val buildingHeatings: List<String> = listOf("有供暖", "无供暖")
val buildingOwnerships: List<String> = listOf("商品房", "公房", "经适房", "其他")
val buildingArchitecturalTypes: List<String> = listOf("塔楼", "板楼", "塔板结合")
/**
 * The sort panel keeps a single index into this list; index 0 is the first entry.
 */
val buildingSortTypes: List<String> = listOf("默认排序", "最新发布", "均价从低到高", "均价从高到低", "佣金从低到高", "佣金从高到低")

/**
 * Renders the panel for filterType with preset arguments, then the divider and bottom bar. These
 * last two are added for every type, including None, which adds no panel content of its own.
 */
@Composable
fun BuildingFilterScreen(filterType: BuildingFilterType) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .run {
                pointerInput(Unit) {
                    // 空实现
                }
            }
    ) {
        when (filterType) {
            BuildingFilterType.None -> {
            }

            BuildingFilterType.District -> {
                // The district panel opens on the first type and the first district, with index 0
                // selected in that district's sub-district list.
                BuildingDistrictFilterScreen(
                    currentType = 0,
                    types = listOf(
                        "区域", "附近"
                    ),
                    currentDistrict = 0,
                    districts = listOf(
                        "不限", "云龙区", "泉山区", "铜山区",
                        "鼓楼区", "经开区", "丰县", "沛县",
                        "新沂", "睢宁"
                    ),
                    currentSubDistricts = setOf(
                        0
                    ),
                    subDistrictsMap = mapOf(
                        "不限" to listOf(
                            "不限"
                        ),
                        "云龙区" to listOf(
                            "不限", "云龙1", "云龙2", "云龙3", "云龙4", "云龙5",
                            "云龙6", "云龙7", "云龙8"
                        ),
                        "泉山区" to listOf(
                            "不限", "泉山1", "泉山2", "泉山3", "泉山4", "泉山5",
                            "泉山6", "泉山7", "泉山8"
                        ),
                        "铜山区" to listOf(
                            "不限", "铜山1", "铜山2", "铜山3", "铜山4", "铜山5",
                            "铜山6", "铜山7", "铜山8"
                        ),
                        "鼓楼区" to listOf(
                            "不限", "鼓楼1", "鼓楼2", "鼓楼3", "鼓楼4", "鼓楼5",
                            "鼓楼6", "鼓楼7", "鼓楼8"
                        ),
                        "经开区" to listOf(
                            "不限", "经开1", "经开2", "经开3", "经开4", "经开5",
                            "经开6", "经开7", "经开8"
                        )
                    )
                )
            }

            // Empty min and max strings and an empty range set open the price panel with nothing
            // typed and no chip highlighted.
            BuildingFilterType.Price -> {
                BuildingPriceFilterScreen("", "", setOf())
            }

            BuildingFilterType.HouseType -> {
                BuildingHouseTypeFilterScreen(setOf(), setOf())
            }

            BuildingFilterType.More -> {
                // The nine empty sets map in order to areas, directions, floors, ages, remodels,
                // elevators, heatings, ownerships and architectural types.
                BuildingMoreFilterScreen(
                    setOf(),
                    setOf(),
                    setOf(),
                    setOf(),
                    setOf(),
                    setOf(),
                    setOf(),
                    setOf(),
                    setOf()
                )
            }

            BuildingFilterType.Sort -> {
                // Sort index 0 highlights the first entry of buildingSortTypes.
                BuildingSortFilterScreen(0)
            }
        }
        DividerH()
        BuildingFilterBottomBar({
        }) {
        }
    }
}

/**
 * Shows three scrolling columns side by side, 84, 145 and 145 aDp wide and all 261 aDp tall.
 * currentType and currentDistrict index into types and districts, and currentSubDistricts holds
 * indexes into the sub-district list of the current district.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BuildingDistrictFilterScreen(
    currentType: Int,
    types: List<String>,
    currentDistrict: Int,
    districts: List<String>,
    currentSubDistricts: Set<Int>,
    subDistrictsMap: Map<String, List<String>>
) {
    // Each state is created once from its argument and handed to several builders. A change one
    // column makes through a shared holder is read by the other columns on the next recomposition.
    val currentTypeIndex = remember {
        mutableStateOf(currentType)
    }
    val currentDistrictIndex = remember {
        mutableStateOf(currentDistrict)
    }
    val currentSubDistrictIndexs = remember {
        mutableStateOf(currentSubDistricts)
    }
    // Providing null for the overscroll configuration turns off the overscroll effect for the
    // three lists inside this provider.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Row {
            LazyColumn(
                modifier = Modifier
                    .size(84.aDp, 261.aDp)
                    .background(GrayF0),
                contentPadding = PaddingValues(top = 10.aDp, bottom = 10.aDp)
            ) {
                // The type builder gets the type state and both district states; the block it
                // returns is run with this LazyListScope to add the column's items.
                TypeListContent(
                    types = types,
                    typeIndexState = currentTypeIndex,
                    districtIndexState = currentDistrictIndex,
                    subDistrictIndexsState = currentSubDistrictIndexs,
                )(this)
            }
            LazyColumn(
                modifier = Modifier
                    .size(145.aDp, 261.aDp)
                    .background(grayF5),
                contentPadding = PaddingValues(top = 10.aDp, bottom = 10.aDp)
            ) {
                // The middle column gets the district and sub-district states but not the type
                // state.
                DistrictItemsContent(
                    districts = districts,
                    currentDistrictIndex = currentDistrictIndex,
                    currentSubDistrictIndexs = currentSubDistrictIndexs,
                )(this)
            }
            // The third column reads the district state and the sub-district state, together with
            // the map and the district names it looks names up in.
            LazyColumn(
                modifier = Modifier
                    .size(145.aDp, 261.aDp)
                    .background(Color.White),
                contentPadding = PaddingValues(top = 10.aDp, bottom = 10.aDp)
            ) {
                // Sub-districts are looked up by the name of the current district in districts, so
                // a map key must match that entry exactly. Districts with no key in the map, such
                // as the last four in the filter screen's list, show no sub-districts.
                DistrictLazyListContent(
                    subDistrictsMap = subDistrictsMap,
                    districts = districts,
                    currentDistrictIndex = currentDistrictIndex,
                    currentSubDistrictIndexs = currentSubDistrictIndexs,
                )(this)
            }
        }
    }

}

/**
 * A 55 by 45 aDp reset target with an icon and a label sits on the left. After a 15 aDp gap, the
 * confirm button fills the rest of the 76 aDp row. This works because fillMaxWidth inside a Row
 * takes the width left over by the earlier children.
 */
@Composable
fun BuildingFilterBottomBar(resetClick: () -> Unit, confirmClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(76.aDp)
            .height(76.aDp)
            .padding(horizontal = 15.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier
                .size(55.aDp, 45.aDp)
                .clickAlpha(onClick = resetClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so screen readers rely on the label text below
            // it.
            Image(
                painter = painterResource(id = R.mipmap.icon_dh),
                contentDescription = null,
                modifier = Modifier.size(22.aDp)
            )
            SpacerWeight()
            Text(text = "重置", color = Color.Black, fontSize = 12.aSp, maxLines = 1)
        }
        SpacerW(15.aDp)
        Button(
            onClick = confirmClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(45.aDp)
        ) {
            // The button label comes from a shared composable lambda, invoked with the button's
            // RowScope.
            BuildingFilterScreenSingletons.`lambda-1`(this)
        }
    }
}

/**
 * The min and max prices are kept as raw strings with no parsing or range checks. priceRange holds
 * indexes into buildingPriceRanges.
 */
@Composable
fun BuildingPriceFilterScreen(minPrice: String, maxPrice: String, priceRange: Set<Int>) {
    val minPriceMutable = remember {
        mutableStateOf(minPrice)
    }
    val maxPriceMutable = remember {
        mutableStateOf(maxPrice)
    }
    val priceRangeMutable = remember {
        mutableStateOf(priceRange)
    }
    // Every indicator color is transparent to hide the TextField's own underline; the 1 dp grayEC
    // Divider under each field draws the line instead.
    val textFieldColor = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = blue42,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(
            alpha = ContentAlpha.disabled
        )
    )
    // One style is shared by both fields, so the min and max text look alike and are centered.
    val textStyle = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center)
    Column(
        Modifier
            .background(color = Color.White)
            .padding(horizontal = customPadingLeft)
            .fillMaxWidth()
    ) {
        SpacerH(25.aDp)
        Text("自定义价格", fontSize = 18.aSp)
        SpacerH(10.aDp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) on both field columns splits the free width equally around the connecting
            // label.
            Column(modifier = Modifier.weight(1f)) {
                // Typing in either field clears every selected preset range. For example, with
                // range {2} selected, entering 60 leaves the set empty and no chip is highlighted.
                TextField(
                    value = minPriceMutable.value,
                    onValueChange = { value ->
                        minPriceMutable.value = value
                        priceRangeMutable.value = setOf()
                    },
                    textStyle = textStyle,
                    placeholder = BuildingFilterScreenSingletons.`lambda-2`,
                    colors = textFieldColor,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = grayEC
                )
            }
            Text(
                text = "至",
                modifier = Modifier.padding(horizontal = 15.aDp),
                color = Color.Black,
                fontSize = 14.aSp,
                fontWeight = FontWeight.Light
            )
            Column(modifier = Modifier.weight(1f)) {
                // The max field follows the same rule as the min field: any edit empties the
                // preset range set.
                TextField(
                    value = maxPriceMutable.value,
                    onValueChange = { value ->
                        maxPriceMutable.value = value
                        priceRangeMutable.value = setOf()
                    },
                    textStyle = textStyle,
                    placeholder = BuildingFilterScreenSingletons.`lambda-3`,
                    colors = textFieldColor,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = grayEC
                )
            }
        }
        SpacerH(25.aDp)
        // Each chip is 80 by 30 aDp. FlowRow wraps the chips onto new lines, with 8 aDp between
        // chips and between rows.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.aDp,
            crossAxisSpacing = 8.aDp
        ) {
            // The chip background and the text color both read the same set. A chip is blue
            // exactly when its index is in priceRangeMutable.
            buildingPriceRanges.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier
                        .size(80.aDp, 30.aDp)
                        .clip(RoundedCornerShape(2.aDp))
                        .background(
                            if (priceRangeMutable.value.contains(index)) {
                                BlueED
                            } else {
                                grayF6
                            }
                        )
                        .clickable {
                            // A click passes the chip index and all three states to
                            // BuildingPriceFilterToggle, and the function it returns is invoked at
                            // once.
                            BuildingPriceFilterToggle(
                                index,
                                minPriceMutable,
                                maxPriceMutable,
                                priceRangeMutable
                            )()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item,
                        color = if (priceRangeMutable.value.contains(index)) {
                            blue42
                        } else {
                            Color.Black
                        },
                        fontSize = 12.aSp
                    )
                }
            }
        }
        SpacerH(25.aDp)
    }
}

/**
 * Both sets hold indexes. The states go to a single content builder inside one lazy item, so that
 * content scrolls as a single piece.
 */
@Composable
fun BuildingHouseTypeFilterScreen(roomNums: Set<Int>, houseTags: Set<Int>) {
    val roomNumsMutable = remember {
        mutableStateOf(roomNums)
    }
    val houseTagsMutable = remember {
        mutableStateOf(houseTags)
    }
    // The builder's returned block is applied to the item scope, not to the list scope.
    LazyColumn(
        Modifier
            .background(color = Color.White)
            .padding(horizontal = customPadingLeft)
            .fillMaxWidth(),
    ) {
        item {
            BuildingHouseTypeFilterContent(
                roomNumsMutable = roomNumsMutable,
                houseTagsMutable = houseTagsMutable
            )(this)
        }
    }

}

/**
 * Each of the nine sets becomes its own remembered state, and all nine are passed to one builder
 * in one lazy item.
 */
@Composable
fun BuildingMoreFilterScreen(
    houseAreas: Set<Int>,
    directions: Set<Int>,
    floors: Set<Int>,
    ages: Set<Int>,
    remodels: Set<Int>,
    elevators: Set<Int>,
    heatings: Set<Int>,
    ownerships: Set<Int>,
    architecturalTypes: Set<Int>
) {
    val houseAreasMutable = remember {
        mutableStateOf(houseAreas)
    }
    val directionsMutable = remember {
        mutableStateOf(directions)
    }
    val floorsMutable = remember {
        mutableStateOf(floors)
    }
    val agesMutable = remember {
        mutableStateOf(ages)
    }
    val remodelsMutable = remember {
        mutableStateOf(remodels)
    }
    val elevatorsMutable = remember {
        mutableStateOf(elevators)
    }
    val heatingsMutable = remember {
        mutableStateOf(heatings)
    }
    val ownershipsMutable = remember {
        mutableStateOf(ownerships)
    }
    val architecturalTypesMutable = remember {
        mutableStateOf(architecturalTypes)
    }
    // sizeIn caps the panel at 400 aDp. Content taller than that scrolls inside the LazyColumn
    // instead of growing the panel.
    LazyColumn(
        Modifier
            .background(color = Color.White)
            .padding(horizontal = customPadingLeft)
            .fillMaxWidth()
            .sizeIn(maxHeight = 400.aDp)
    ) {
        item {
            BuildingMoreFilterItem(
                houseAreasMutable = houseAreasMutable,
                directionsMutable = directionsMutable,
                floorsMutable = floorsMutable,
                agesMutable = agesMutable,
                remodelsMutable = remodelsMutable,
                elevatorsMutable = elevatorsMutable,
                heatingsMutable = heatingsMutable,
                ownershipsMutable = ownershipsMutable,
                architecturalTypesMutable = architecturalTypesMutable
            )(this)
        }
    }
}

/**
 * Single-choice list. Clicking a row stores its index, and only the row whose index equals the
 * state is drawn in blue42.
 */
@Composable
fun BuildingSortFilterScreen(sortType: Int) {
    val sortTypeMutable = remember {
        mutableStateOf(sortType)
    }
    Column(
        Modifier
            .background(color = Color.White)
            .padding(horizontal = customPadingLeft)
            .fillMaxWidth()
    ) {
        SpacerH(10.aDp)
        // Each row is a full-width, 40 aDp tall click target with its label centered.
        buildingSortTypes.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.aDp)
                    .clickAlpha {
                        // Assigning replaces the previous choice. For example, with state 0,
                        // clicking the third row sets it to 2, and only that row turns blue.
                        sortTypeMutable.value = index
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item,
                    color = if (index == sortTypeMutable.value) {
                        blue42
                    } else {
                        Color.Black
                    },
                    fontSize = 14.aSp
                )
            }
        }
        SpacerH(8.aDp)
    }
}

/**
 * Multi-select chip grid for one option list, with 20 aDp above and 25 aDp below. Entry i of items
 * counts as selected when selectItems holds i.
 */
@Composable
fun LazyItemScope.FilterClips(items: List<String>, selectItems: MutableState<Set<Int>>) {
    SpacerH(20.aDp)
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        mainAxisSpacing = 8.aDp,
        crossAxisSpacing = 8.aDp
    ) {
        // Chips use the same size, shape, colors and spacing as the price chips, so the panels
        // look alike.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .size(80.aDp, 30.aDp)
                    .clip(RoundedCornerShape(2.aDp))
                    .background(
                        if (selectItems.value.contains(index)) {
                            BlueED
                        } else {
                            grayF6
                        }
                    )
                    .clickable {
                        // 切换选中状态
                        selectItems.value = if (selectItems.value.contains(index)) {
                            // A new set is built each time rather than mutated, so the state
                            // holder gets a different value and recomposes. For example, {1} plus
                            // a click on index 3 gives {1, 3}, and a later click on index 1 gives
                            // {3}.
                            selectItems.value - index
                        } else {
                            selectItems.value + index
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item,
                    color = if (selectItems.value.contains(index)) {
                        blue42
                    } else {
                        Color.Black
                    },
                    fontSize = 12.aSp
                )
            }
        }
    }
    SpacerH(25.aDp)
}
