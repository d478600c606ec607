/*
 * Holds one stored composable lambda, nested under AboutUsScreenKt, that draws a single contact
 * text line sized by aSp on 12.
 */
package com.belterel.ihouseerpa.aboutus

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp

/**
 * Composable Singletons（可组合的）类
 */
object ComposableSingletons {

    object AboutUsScreenKt {
        internal val lambda_1: @Composable () -> Unit = {
            Text(text = "contact@mail.example", fontSize = 12.aSp)
        }
    }

}
