/*
 * Renders the report flow's project picker: it loads the project list once through
 * ChooseProjectViewModel, shows a searchable list of checkable rows, and returns the chosen
 * projects to the previous screen as a Gson JSON string. All list, query, selection and loading
 * state lives in the view model and is collected here, so the screen only forwards user actions
 * (setQuery, setSeletedState) and redraws. Leaving goes through one check, shared by the system
 * back gesture and the top bar, that compares the current selection with the one passed in.
 * ChooseProjectItemUI draws each row and owns the flag that opens that project's commission sheet.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.redE8
import kotlinx.coroutines.delay

/**
 * 报备 -> 选择项目
 * @param navController NavController
 * @param initSelectedProjects List<ChooseProjectItem>
 */
@Composable
fun ChooseProjectScreen(
    navController: NavController,
    initSelectedProjects: List<ChooseProjectItem>
) {
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val vm = hiltViewModel<ChooseProjectViewModel>()
    val projects by vm.projects.collectAsStateWithLifecycle()
    val loadingState by vm.loadingState.collectAsStateWithLifecycle()
    val selectedProjects by vm.selectedProjects.collectAsStateWithLifecycle()
    val enable by vm.showProjects.collectAsStateWithLifecycle()
    val query by vm.queryText.collectAsStateWithLifecycle()
    // Keyed on Unit, so this runs once per entry into composition; the view model outlives
    // recomposition, so an already filled list or a LoadingNoShow state means a load has already
    // happened and must not repeat.
    LaunchedEffect(Unit) {
        if (projects.isNotEmpty()) return@LaunchedEffect
        if (loadingState is LoadingState.LoadingNoShow) return@LaunchedEffect
        delay(300L)// 延迟请求项目列表接口
        // The initial selection is pushed before the request so the view model already holds it
        // when the list arrives.
        vm.setSelectedProjects(initSelectedProjects)
        vm.getProjects(account?.userToken ?: "", account?.userId ?: "")
    }
    // Selected proxy ids with nulls dropped; this list drives both each row's checkbox and the
    // "selected" count, so a selected project without a proxyId is neither shown as checked nor
    // counted.
    val defaultIds = selectedProjects.mapNotNull { it.proxyId }
    val openDialog = remember { mutableStateOf(false) } // 是否显示选择关闭弹框
    // Builds the result from the current selection and navigates back with it; shared by the Done
    // button and the dialog's save button.
    val completeAction: () -> Unit = {
        // 按照id与原列表首项匹配 沿用用户自定义的带看日期
        val finalList = selectedProjects.map {
            var date = it.visitDate
            // Only the first project originally passed in keeps its visit date. Example: initial
            // [A(visitDate=d1), B] and current [B, A(visitDate=d2)] gives [B, A(visitDate=d1)].
            val first = initSelectedProjects.firstOrNull()
            if (first != null && it.proxyId == first.proxyId) {
                date = first.visitDate
            }
            it.copy(visitDate = date)
        }
        val jSon = Gson().toJson(finalList)
        navController.goBackWithParams(callback = SelectedProjectsBundleWriter(jSon))
    }
    // 执行返回检查
    val backCheckAction: () -> Unit = {
        val defaultIdsS = initSelectedProjects.map { it.proxyId ?: "" }.joinToString("")
        val selectIdsS =
            selectedProjects.map { it.proxyId ?: "" }.joinToString("")
        // 判断是否与原始选择一致 一致直接返回
        if (defaultIdsS == selectIdsS) {
            // Unchanged selection saves and returns without asking.
            completeAction()
        } else {
            // The ids are compared in order as one joined string, so reordering the same projects
            // also counts as a change and opens the save/discard dialog.
            openDialog.value = true
        }
    }
    // The system back action is intercepted so it goes through the same change check as the top
    // bar arrow.
    BackHandler(onBack = backCheckAction)
    Column(
        Modifier
            .navigationBarsPadding()
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        MyTopBar(title = "选择项目", onBack = backCheckAction)
        // Only LoadingNoShow, Success and Wait render content here; for any other state the column
        // shows only the top bar.
        when (loadingState) {
            is LoadingState.LoadingNoShow -> FullScreenPlaceholder() // 项目列表没获取到时的占位
            is LoadingState.Success, LoadingState.Wait -> {
                SpacerH(15.aDp)
                // 搜索部分
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = customPadingLeft)
                        .height(45.aDp)
                        .background(grayF6, RoundedCornerShape(5.aDp))
                        .clip(RoundedCornerShape(5.aDp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.Search,
                        null,
                        Modifier
                            .padding(horizontal = 16.aDp)
                            .size(16.aDp),
                        gray66
                    )
                    // The field is controlled: its text always comes from the view model's
                    // queryText, and every keystroke is sent back through setQuery.
                    BasicTextField(
                        value = query,
                        onValueChange = { vm.setQuery(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(grayF6, RoundedCornerShape(5.dp)),
                        textStyle = TextStyle(
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal,
                            lineHeight = 14.sp
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(blue42)
                    ) {
                        Box(contentAlignment = Alignment.CenterStart) {
                            if (query.isEmpty()) Text("输入楼盘名称", fontSize = 14.sp, color = grayAA)
                            // The decoration box must call the inner field, or no editable text is
                            // drawn; the hint sits behind it only while the query is empty.
                            it()
                        }
                    }
                }
                SpacerH(15.aDp)
                LazyColumn(Modifier.weight(1f)) {
                    // Rows come from showProjects, not projects, so this list reflects whatever
                    // the view model derives from the query; Compose requires these keys to be
                    // unique within the list.
                    items(enable, key = ProxyIdOrEmpty) {
                        ChooseProjectItemUI(
                            it,
                            it.proxyId in defaultIds
                        ) { selected ->
                            vm.setSeletedState(it, selected)
                        }
                    }
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(54.aDp)
                        .background(Color.White)
                ) {
                    // This thin strip is placed first in the Box, so the Row below paints over it
                    // and only its shadow edge shows along the top of the bar.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .advancedShadow(
                                Color.Black,
                                0.2f,
                                0.dp,
                                3.aDp,
                                0.dp,
                                0.dp,
                            )
                    )
                    Row(
                        Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(horizontal = customPadingLeft),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Counts defaultIds, so the number matches the checked rows.
                        Text(text = "已选择：${defaultIds.size}个", color = blue42, fontSize = 14.aSp)
                        SpacerWeight()
                        Button(onClick = completeAction) {
                            Text(text = "完成")
                        }
                    }
                }
            }
            else -> {} // 有统一处理 这里暂时没有特殊处理
        }
    }
    // Sits outside the Column so it overlays the whole screen and receives every loading state,
    // including those the when above ignores.
    LoadingBottomSheet(loadingState = loadingState)
    if (openDialog.value) {
        // Tapping outside only hides the dialog and keeps the user on this screen.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                        completeAction()
                    },
                )
                {
                    Text("保存并返回")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                        navController.popBackStack()
                    },
                ) {
                    Text("丢弃并返回")
                }
            },
            text = { Text("选择的项目已改变，是否保存？") },
        )
    }
}

/**
 * Draws one project row: tapping the checkbox reports the new checked value, while tapping
 * anywhere else on the row sets the flag that opens the commission sheet.
 */
@Composable
fun ChooseProjectItemUI(
    item: ChooseProjectItem,
    isSelected: Boolean,
    selectClick: (Boolean) -> Unit
) {
    // The flag is remembered for each row and handed to CommissionCard as state, so the card reads
    // this row's flag.
    val openSheet = remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = customPadingLeft)
            .height(88.aDp)
            .clickable {
                openSheet.value = true
            }, // 底部弹框 佣金规则
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox does not update itself; it shows isSelected and waits for the parent to
        // recompose with the new selection.
        RectCheckbox(
            checked = isSelected,
            onCheckedChange = selectClick,
            colors = CheckboxDefaults.colors(uncheckedColor = grayAA)
        )
        SpacerW(16.aDp)
        // 项目信息
        Column {
            // 名称 业态 区域
            Text(text = item.text.default_("--"), fontSize = 14.aSp, fontWeight = FontWeight.Bold)
            SpacerH(10.aDp)
            // 佣金 规则
            Row {
                Text(text = "佣金规则: ", fontSize = 14.aSp)
                // getFirstRuleText is a property on ChooseProjectItem, so this shows only what
                // that property returns for the first rule.
                Text(text = item.getFirstRuleText, color = redE8, fontSize = 14.aSp)
            }
        }
        SpacerWeight()
        Icon(
            Icons.Default.KeyboardArrowRight,
            null, Modifier.size(15.aDp), grayAA
        )
    }
    // The card is composed only when the project has rules; for a project without them, tapping
    // the row still sets the flag but nothing appears.
    item.rule?.let { rules ->
        CommissionCard(rules, openDialog = openSheet)
    }
}
