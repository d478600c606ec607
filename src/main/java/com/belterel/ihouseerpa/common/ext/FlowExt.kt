/*
 * Bridges Flows to state holders: in Compose, collection runs only while the lifecycle is at least
 * STARTED, and stateIn shares the upstream lazily in a given scope. The StateFlow overloads seed
 * each helper with the flow's current value.
 */
package com.belterel.ihouseerpa.common.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@Composable
fun <T> Flow<T>.observeAsState(
    initial: T,
): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow and the owner, so recomposition reuses the wrapped flow, and a new key
    // rebuilds it and restarts collection.
    val flowLifecycleAware = remember(this, lifecycleOwner) {
        flowWithLifecycle(
            lifecycleOwner.lifecycle,
        )
    }

    return flowLifecycleAware.collectAsState(
        initial,
    )
}

@Composable
fun <T> StateFlow<T>.observeAsState(): State<T> {
    return observeAsState(value)
}

fun <T> Flow<T>.asStateIn(scope: CoroutineScope, initial: T): StateFlow<T> {
    return stateIn(
        scope,
        SharingStarted.Lazily,
        initial
    )
}

fun <T> StateFlow<T>.asStateIn(scope: CoroutineScope): StateFlow<T> {
    return asStateIn(
        scope,
        value
    )
}
