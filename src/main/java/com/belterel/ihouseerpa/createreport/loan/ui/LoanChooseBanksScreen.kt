/*
 * Shows a searchable, paged list of banks for a mortgage report, where the user ticks banks and
 * then confirms or discards the selection. LoanChooseBanksScreen gets its list, paging state,
 * selection and query condition from LoanChooseBankViewModel, seeds the selection from
 * initSelectedBanks on first entry, and returns the result through onSelected before popping the
 * back stack. ChooseBankItemUI draws one bank row, and ConfirmBottomBar shows the selected count
 * with a confirm button. Leaving by the top bar or system back first compares the selection with
 * the initial one and asks before discarding changes.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.createreport.loan.viewmodel.BankQueryCondition
import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.BankData
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.redE8

/**
 * 按揭报告 - 选择银行
 */
@Composable
fun LoanChooseBanksScreen(
    navController: NavController,
    initSelectedBanks: List<BankData>,
    onSelected: (List<BankData>) -> Unit
) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    val account by iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    val loanChooseBankViewModel: LoanChooseBankViewModel = hiltViewModel()

    val pagingInitUiState = loanChooseBankViewModel.pagingInitUiState
    val pagingDataState = loanChooseBankViewModel.pagingDataState

    val selectedBanks = loanChooseBankViewModel.selectedBanks
    val refreshState = loanChooseBankViewModel.refreshState
    val queryCondition = loanChooseBankViewModel.queryCondition

    // The search text is kept with rememberSaveable, so the typed keyword survives configuration
    // changes even though the list itself lives in the view model.
    val queryState = rememberSaveable {
        mutableStateOf("")
    }

    // 初始化
    LaunchedEffect(Unit) {
        // The hadInit guard keeps LaunchedEffect from re-seeding the selection and reloading page
        // one each time the screen re-enters composition, for example when returning from another
        // destination, which would otherwise wipe the user's ticks.
        if (!loanChooseBankViewModel.hadInit) {
            // The selection is seeded before the first load, so rows that were already chosen show
            // as ticked as soon as they appear.
            loanChooseBankViewModel.updateSelectedBanks(initSelectedBanks)
            // 初始化加载
            loanChooseBankViewModel.initOrResetLoading(
                BankQueryCondition(account?.userToken.default(), queryState.value)
            )
        }
    }

    // The dialog flag is plain remember state, so a pending confirm dialog is not restored after
    // the composition is recreated.
    val openDialog = remember { mutableStateOf(false) }

    // The ids are joined into strings and compared, so order matters: an initial selection with
    // ids 1,2 and a current one with 2,1 give "12" and "21", which differ and open the dialog even
    // though the same banks are chosen.
    val backCheckAction = {
        // 如果变了才弹窗询问
        val curIds = selectedBanks.mapNotNull { it.id }
        val oldId = initSelectedBanks.map { it.id }
        if (curIds.joinToString("") == oldId.joinToString("")) {
            // If nothing changed, the screen closes without calling onSelected, so the caller
            // keeps its own list.
            navController.popBackStack()
        } else {
            openDialog.value = true
        }
    }

    // System back is sent through the same check as the top bar arrow, so neither path can
    // silently drop changes, and refreshState drives the scaffold's loading display.
    HTScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
        loadingState = refreshState,
        onBack = { backCheckAction() }
    ) {
        Column {
            MyTopBar(title = "银行选择", onBack = { backCheckAction() })

            // 搜索框
            AnimationSearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.aDp, top = 10.aDp, end = 15.aDp),
                value = queryState.value,
                onValueChange = { queryState.value = it },
                placeholder = "输入关键字搜索",
                toSearch = {
                    loanChooseBankViewModel.initOrResetLoading(
                        queryCondition.copy(name = it)
                    )
                }
            )

            // Weight 1f lets the list take all the height left between the search bar and the
            // bottom bar, and pull-to-refresh reads the view model's queryCondition when it is
            // called, so it repeats the latest search.
            MyPagingScreen(
                modifier = Modifier.weight(1f),
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                onRefresh = { loanChooseBankViewModel.initOrResetLoading(loanChooseBankViewModel.queryCondition) },
                loadMore = { loanChooseBankViewModel.loadMore(it) },
                initOrResetLoading = LoadingResetAction(loanChooseBankViewModel),
                itemContent = { BankItemContent(loanChooseBankViewModel)(this, it) }
            )
            // Confirming hands back the current selection and closes the screen directly, without
            // the change check.
            ConfirmBottomBar(selectedBanks.size) {
                onSelected(selectedBanks)
                navController.popBackStack()
            }
        }
    }

    // Confirming in the dialog saves the selection and leaves, while the dismiss button discards
    // it and still leaves; tapping outside the dialog only closes it and keeps the user on this
    // screen.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onSelected(selectedBanks)
                        openDialog.value = false
                        navController.popBackStack()
                    }
                ) { LoanComposableSingletons.LoanChooseBanksScreenKt.lambda_1(this) }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        openDialog.value = false
                        navController.popBackStack()
                    }
                ) { LoanComposableSingletons.LoanChooseBanksScreenKt.lambda_2(this) }
            },
            text = LoanComposableSingletons.LoanChooseBanksScreenKt.lambda_3
        )
    }
}

/**
 * Draws one bank as a fixed 88-unit row with a checkbox, an icon and two lines of text; it holds
 * no selection state and only reports the new checked value through onSelectClick, so the caller
 * decides what selection means. Missing department names and organisation codes show "--", the
 * icon shows a placeholder while loading and a fallback image when the link is empty or the
 * download fails, and it is cropped into a 50-unit rounded square.
 */
@Composable
fun ChooseBankItemUI(
    item: BankData,
    isSelected: Boolean,
    onSelectClick: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = customPadingLeft)
            .height(88.aDp)
    ) {
        RectCheckbox(isSelected, onCheckedChange = { onSelectClick(it) },
            colors = CheckboxDefaults.colors(uncheckedColor = grayAA),
            strokeWidth = 1.dp
        )
        SpacerW(16.aDp)
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.orgIcon.default(""))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(5.aDp))
                .size(50.aDp)
                .background(grayF6),
            placeholder = painterResource(id = R.mipmap.bg_placeholder),
            error = painterResource(id = R.mipmap.bg_no_pic), // 链接为空下载失败
            contentScale = ContentScale.Crop,
        )
        SpacerW(12.aDp)
        Column {
            Text(text = item.departName.default("--"), fontWeight = FontWeight.Bold,
                fontSize = 14.aSp)
            SpacerH(10.aDp)
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                Text(text = "机构编码: ", fontSize = 14.aSp)
                Text(text = item.orgCode.default("--"), color = redE8, fontSize = 14.aSp)
            }
        }
    }
}

/**
 * Shows how many banks are chosen, from size, next to a confirm button pinned to the right by a
 * weighted spacer. The 0.5 dp box with a soft black shadow is drawn first, as a divider line above
 * the list, and the white row is laid over the rest of the 54-unit bar.
 */
@Composable
fun ConfirmBottomBar(size: Int, onConfirm: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .height(54.aDp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .advancedShadow(Color.Black, 0.2f, shadowBlurRadius = 3.aDp)
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = customPadingLeft),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "已选择：${size}个",
                color = blue42,
                fontSize = 14.aSp
            )
            SpacerWeight()

            Button(onClick = onConfirm) {
                LoanComposableSingletons.LoanChooseBanksScreenKt.lambda_4(this)
            }
        }
    }
}
