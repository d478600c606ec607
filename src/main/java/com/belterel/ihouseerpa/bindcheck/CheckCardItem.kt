/*
 * Shows a bind check's success data as a CheckCard followed by a 10-unit vertical gap, for use as
 * lazy-list item content; the state must be a success state, since it is cast before use.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.util.CommonUIState

class CheckCardItem(private val state: CommonUIState<BindCheck>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        CheckCard((state as CommonUIState.Success<BindCheck>).data)
        SpacerH(10.aDp)
    }
}
