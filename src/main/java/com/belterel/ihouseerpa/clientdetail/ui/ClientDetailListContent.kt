/*
 * Renders the paged client detail items in a scrolling column whose scroll position is kept in the
 * paging state's list state. Each item stacks four sections: brief, info, follow records and
 * viewing records. The follow and viewing sections get callbacks that navigate with the
 * NavController. Add actions build routes from the screen's id, while see-all actions use the
 * item's own id.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.navigation.getAddFollowScreenRoute
import com.belterel.ihouseerpa.navigation.getAddViewingScreenRoute
import com.belterel.ihouseerpa.navigation.getAllFollowScreenRoute
import com.belterel.ihouseerpa.navigation.getAllViewingScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6

internal class ClientDetailListContent(
    private val pagingState: MyPagingDataState<ClientDetail.Item>,
    private val navController: NavController,
    private val id: String,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(grayF6),
            state = pagingState.listState,
            contentPadding = PaddingValues(vertical = customPadingLeft),
        ) {
            // The index is ignored, and every item in pagingState.items draws all four sections in
            // the same order.
            itemsIndexed(pagingState.items) { _, item ->
                ClientDetailBrief(item)
                ClientDetailInfoScreen(item)
                // Adding a follow uses the id given to this class, but viewing all follows uses
                // item.id after default(), so the two can target different ids.
                ClientDetailFollowInfoScreen(
                    item,
                    addFollowAction = { navController.navigate(getAddFollowScreenRoute(id)) },
                    toSeeAllFollow = {
                        navController.navigate(
                            getAllFollowScreenRoute(
                                item.id.default(),
                            ),
                        )
                    },
                )
                // Adding a viewing passes an empty string where editing passes the tapped record's
                // JSON, so the same route serves both.
                ClientDetailViewingInfoScreen(
                    item,
                    addViewingAction = { navController.navigate(getAddViewingScreenRoute(id, "")) },
                    toEditAction = {
                        // The tapped viewing record is passed to the edit screen as JSON
                        val json = Gson().toJson(it)
                        navController.navigate(getAddViewingScreenRoute(id, json))
                    },
                    toSeeAllViewing = {
                        navController.navigate(
                            getAllViewingScreenRoute(
                                item.id.default(),
                            ),
                        )
                    },
                )
            }
        }
    }
}
