/*
 * Renders paged viewing items in a full-size lazy column that uses the shared paging state's list
 * state and items, followed by footer rows for the end, loading-more and error states. Each row is
 * drawn through AllViewingItemContent, which is given the list, paging state, view model,
 * navigation controller and customer id. The error footer retries through
 * viewModel.loadMore(true).
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

private class AllViewingListContent(
    private val pagingState: MyPagingDataState<ClientDetail.ViewingItem>,
    private val viewModel: AllViewingViewModel,
    private val navController: NavController,
    private val customerId: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = pagingState.listState,
            contentPadding = PaddingValues(vertical = customPadingLeft)
        ) {
            // Read once so that the row count and the row lambdas below use the same list
            // reference.
            val items = pagingState.items
            // With a null key, Compose keys rows by position, so a row's remembered state follows
            // its index rather than its item when the list changes.
            items(
                items.size,
                key = null,
                // All rows share the same (null) content type
                contentType = { index -> items[index]; null },
                itemContent = { index ->
                    with(AllViewingItemContent(
                        items = items,
                        pagingState = pagingState,
                        viewModel = viewModel,
                        navController = navController,
                        customerId = customerId
                    )) { Content(index) }
                }
            )

            if (pagingState.endReached) {
                item { }
            }

            if (pagingState.isLoadingMore) {
                item { }
            }

            // The footer appears only when an error pair exists and its second part is non-null;
            // the !! below depends on this check.
            if (pagingState.loadingMoreError?.second != null) {
                item {
                    LoadMoreError(
                        pagingState.loadingMoreError!!.second.errorDes(),
                        { viewModel.loadMore(true) }
                    )
                }
            }
        }
    }
}
