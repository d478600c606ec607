/*
 * Shares one stateless draw callback that hands each DrawScope to parallelogram with a fixed color
 * and a 3.aDp argument.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.parallelogram
import com.belterel.ihouseerpa.ui.theme.orangeFFE5

/**
 * 自己收藏的列表条的背景绘制函数, 绘制橙色平行四边形.
 */
private object MyAcquisitionItemCardDrawBehind : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.parallelogram(orangeFFE5, 3.aDp)
    }
}
