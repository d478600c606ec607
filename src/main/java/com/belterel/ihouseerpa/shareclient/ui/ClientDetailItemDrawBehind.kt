/*
 * Function object used as a drawing block: each call draws a parallelogram on the given DrawScope
 * with the orangeFFE5 theme color.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.parallelogram
import com.belterel.ihouseerpa.ui.theme.orangeFFE5

/**
 * 在背后绘制橙色平行四边形
 */
object ClientDetailItemDrawBehind: (DrawScope) -> Unit{
    override fun invoke(scope: DrawScope) {
        scope.parallelogram(orangeFFE5, 3.aDp)
    }

}
