/*
 * Shows the error footer at the end of a lazy list when loading the next page fails. It takes the
 * second value of the paging state's loadingMoreError pair and turns it into text with errorDes.
 * It also passes a LoadMoreAction for the same view model as the retry callback, which calls
 * loadMore(true).
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.LoadMoreError

internal class LoadMoreErrorItem {
    private val pagingState: MyPagingDataState<ClientDetail.FollowItem>
    private val viewModel: AllFollowViewModel

    constructor(pagingState: MyPagingDataState<ClientDetail.FollowItem>, viewModel: AllFollowViewModel) {
        this.pagingState = pagingState
        this.viewModel = viewModel
    }

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // When loadingMoreError is null, the safe call gives errorDes a null receiver.
        LoadMoreError(
            pagingState.loadingMoreError?.second.errorDes(),
            LoadMoreAction(viewModel),
        )
    }
}
