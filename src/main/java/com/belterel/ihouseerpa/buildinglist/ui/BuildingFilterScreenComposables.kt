/*
 * Holds three prebuilt composable lambdas for the building filter screen: a white 16.aSp "确定"
 * label with a RowScope receiver, and two centered grayAA 18.aSp labels, "最小" and "最大". Each is
 * built once when the object initializes and reused on every read, so composing does not allocate
 * new lambdas.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.grayAA

/**
 * The suppression covers the cast of each composableLambdaInstance result back to its plain
 * composable function type.
 */
@Suppress("UNCHECKED_CAST")
object BuildingFilterScreenSingletons {

    /**
     * The integer is the key handed to composableLambdaInstance; false leaves the instance
     * untracked, which fits a block that captures nothing.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -985540412,
        false,
        @Composable fun RowScope.() { Text(text = "确定", color = Color.White, fontSize = 16.aSp) }
    ) as @Composable RowScope.() -> Unit

    internal var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        -985546262,
        false,
        @Composable fun() { Text(text = "最小", modifier = Modifier.fillMaxWidth(), color = grayAA, fontSize = 18.aSp, textAlign = TextAlign.Center) }
    ) as @Composable () -> Unit

    internal var `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        -985545714,
        false,
        @Composable fun() { Text(text = "最大", modifier = Modifier.fillMaxWidth(), color = grayAA, fontSize = 18.aSp, textAlign = TextAlign.Center) }
    ) as @Composable () -> Unit
}
