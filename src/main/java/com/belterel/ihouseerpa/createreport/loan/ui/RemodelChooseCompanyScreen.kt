/*
 * Shows a searchable, paged list of bank companies with checkboxes and returns the chosen ones
 * through onSelected. Selection, paging and query state live in RemodelChooseCompanyViewModel, and
 * the screen only forwards user actions to it. The screen seeds the model once with the incoming
 * selection and the account token. It then starts loading, and from then on searches and refreshes
 * go back through the model. Leaving by the back arrow or system back compares the selection with
 * the initial one and asks before exiting if they differ, while the bottom bar always delivers the
 * selection and pops.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.foundation.background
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
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.createreport.loan.viewmodel.BankQueryCondition
import com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.RemodelCompanyData
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.redE8

@Composable
fun RemodelChooseCompanyScreen(
    navController: NavController,
    initSelectedCompany: List<RemodelCompanyData>,
    onSelected: (List<RemodelCompanyData>) -> Unit
) {
    // The account token read here is used only for the first query, where a null account falls
    // back to default().
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val model = hiltViewModel<RemodelChooseCompanyViewModel>()
    val pagingInitUiState = model.pagingInitUiState
    val pagingDataState = model.pagingDataState
    val selectedCompany = model.selectedCompany
    val refreshState = model.refreshState
    val queryCondition = model.queryCondition
    // rememberSaveable keeps the typed text across recreation, so the first query below can start
    // from restored text.
    var queryString by rememberSaveable { mutableStateOf("") }
    LaunchedEffect(Unit) {
        // The view model outlives this composable, so without the hadInit guard every re-entry
        // would overwrite the user's selection with initSelectedCompany and restart paging.
        if (!model.hadInit) {
            model.updateSelected(initSelectedCompany)
            model.initOrResetLoading(
                BankQueryCondition(
                    token = account?.userToken.default(),
                    name = queryString
                )
            )
        }
    }
    // The flag lives only in composition, so the confirm dialog is not restored after recreation.
    var openDialog by remember { mutableStateOf(false) }
    // Leave directly when the selection is unchanged, otherwise ask first
    val backCheckAction = {
        val selected = selectedCompany.mapNotNull { it.id }
        val initSelected = initSelectedCompany.map { it.id }
        if (selected.joinToString("") == initSelected.joinToString("")) navController.popBackStack()
        else {
            // Example: initial ids a,b and current ids a,b both join to "ab", so the screen pops
            // at once; unequal joined strings land here instead.
            openDialog = true
        }
    }
    // Routing onBack through the same check means the system back gesture shows the same dialog as
    // the top bar arrow.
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
            // Each search keeps the token and any other fields of the current queryCondition and
            // replaces only the name, then restarts paging from the first page.
            AnimationSearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.aDp, end = 15.aDp, top = 10.aDp),
                value = queryString,
                onValueChange = { queryString = it },
                placeholder = "输入关键字搜索",
                toSearch = {
                    model.initOrResetLoading(queryCondition.copy(name = it))
                }
            )
            // The paging reset passes null rather than a condition, leaving the choice of query to
            // the view model; the weight makes the list take the height left between the search
            // bar and the bottom bar.
            MyPagingScreen(
                modifier = Modifier.weight(1f),
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                itemContent = { item ->
                    ChooseRemodelCompanyItemUI(
                        item = item,
                        isSelected = model.isSelected(item.id.default("")),
                        onSelectClick = { model.setSelectedState(item, it) })
                },
                initOrResetLoading = { model.initOrResetLoading(null) },
                onRefresh = { model.refresh() },
                loadMore = { model.loadMore(it) }
            )
            // Confirming skips the changed-selection check: the current selection is delivered
            // even if it matches the initial one.
            ConfirmBottomBar(size = selectedCompany.size, onConfirm = {
                onSelected.invoke(selectedCompany)
                navController.popBackStack()
            })
        }
    }
    if (openDialog)
        // The dialog is drawn outside the scaffold so it overlays the whole screen. The confirm
        // button delivers the selection and leaves. The dismiss button leaves without calling
        // onSelected, so the caller keeps its previous list.
        AlertDialog(
            onDismissRequest = { openDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    openDialog = false
                    onSelected.invoke(selectedCompany)
                    navController.popBackStack()
                }) {
                    Text("选好了")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    openDialog = false
                    navController.popBackStack()
                }
                ) {
                    Text(text = "还没选")
                }
            },
            text = {
                Text("还没选择，是否要退出", fontWeight = FontWeight.Bold)
            }
        )
}

/**
 * Draws one stateless company row from a checkbox, logo, name and commission text, with the
 * checked state owned by the caller.
 */
@Composable
fun ChooseRemodelCompanyItemUI(
    item: RemodelCompanyData,
    isSelected: Boolean,
    onSelectClick: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = customPadingLeft)
            .height(88.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The new checked value is handed straight up, so the row only changes when the caller's
        // isSelected changes.
        RectCheckbox(
            checked = isSelected,
            onCheckedChange = { onSelectClick(it) },
            colors = CheckboxDefaults.colors(uncheckedColor = grayAA),
            strokeWidth = 1.dp
        )
        SpacerW(width = 16.aDp)
        // A null icon becomes an empty request, which shows the error image rather than the
        // placeholder. Clipping before background makes the gray fill follow the rounded corners.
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
            placeholder = painterResource(R.mipmap.bg_placeholder),
            error = painterResource(R.mipmap.bg_no_pic),
            contentScale = ContentScale.Crop
        )
        SpacerW(width = 12.aDp)
        Column {
            // A missing name shows "--" instead of an empty line so the row height stays
            // consistent.
            Text(item.departName.default("--"), fontWeight = FontWeight.Bold, fontSize = 14.aSp)
            SpacerH(height = 10.aDp)
            Row(verticalAlignment = Alignment.Top) {
                Text("返佣规则: ", fontSize = 14.aSp)
                // The commission is treated as a fraction and multiplied by 100, for example 0.5
                // renders as 50.0 inside the text; a null value shows "--".
                Text(
                    item.settleCommission?.let { "最高${it.toFloat() * 100}%返现" } ?: "--",
                    color = redE8,
                    fontSize = 14.aSp
                )
            }
        }
    }
}
