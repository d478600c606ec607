/*
 * Lazy-list item content that shows a bind check's success data in a CheckRejectCard with no
 * trailing gap; the state must be a success state.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.util.CommonUIState

class CheckRejectCardItem(private val state: CommonUIState<BindCheck>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        CheckRejectCard((state as CommonUIState.Success<BindCheck>).data)
    }
}
