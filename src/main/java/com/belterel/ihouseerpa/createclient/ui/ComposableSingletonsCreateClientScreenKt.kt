/*
 * Keeps one shared composable lambda, lambda_1, whose body is the save-button content from
 * ComposableSingletonsCreateClientScreenKt1, so screens can reuse the same instance.
 */
package com.belterel.ihouseerpa.createclient.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The opt-in is needed because composableLambdaInstance is marked with ComposeCompilerApi.
 */
@OptIn(ComposeCompilerApi::class)
object ComposableSingletonsCreateClientScreenKt {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-985534601, false, ComposableSingletonsCreateClientScreenKt1.content)
                as (RowScope, Composer, Int) -> Unit
}
