/*
 * Decides whether a state is displayed: true only for Loading, Success, Fail and Action.
 */
@file:JvmName("LoadingStateKt")

package com.belterel.ihouseerpa.common.util

fun LoadingState.isShow(): Boolean {
    return this is LoadingState.Loading ||
            this is LoadingState.Success ||
            this is LoadingState.Fail ||
            this is LoadingState.Action
}
