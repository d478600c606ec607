/*
 * Defines seven ready-made composable content lambdas for slots that take a RowScope receiver,
 * each rendering one fixed Chinese label as Text at 15 aSp with FontWeight.Black. Each is built
 * once with composableLambdaInstance from a numeric key, with tracked set to false. Each is then
 * cast to Function3<RowScope, Composer, Int, Unit>, so a caller passes the row scope, the current
 * Composer and an Int flags value. The RowScope argument is ignored, so all layout comes from the
 * caller.
 */
package com.belterel.ihouseerpa.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aSp

/**
 * The lambdas are held as vals of a single object, so each is created once and shared by every
 * caller.
 */
object `ComposableSingletons$UpdateScreenKt` {

    /**
     * Label "忽略" (ignore), identical in text and style to lambda-5.
     */
    internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985537560, false, @Composable { _: RowScope ->
            Text(
                text = "忽略",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Label "立即更新" (update now), the same as lambda-4 but under a different key.
     */
    internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985536870, false, @Composable { _: RowScope ->
            Text(
                text = "立即更新",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Label "关闭" (close).
     */
    internal val `lambda-3`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985534713, false, @Composable { _: RowScope ->
            Text(
                text = "关闭",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda-4`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985541310, false, @Composable { _: RowScope ->
            Text(
                text = "立即更新",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda-5`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985540260, false, @Composable { _: RowScope ->
            Text(
                text = "忽略",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Label "重新下载" (download again).
     */
    internal val `lambda-6`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985539461, false, @Composable { _: RowScope ->
            Text(
                text = "重新下载",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Label "浏览器下载" (download in browser).
     */
    internal val `lambda-7`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-985546336, false, @Composable { _: RowScope ->
            Text(
                text = "浏览器下载",
                    fontSize = 15.aSp,
                    fontWeight = FontWeight.Black
            )
        }) as Function3<RowScope, Composer, Int, Unit>
}
