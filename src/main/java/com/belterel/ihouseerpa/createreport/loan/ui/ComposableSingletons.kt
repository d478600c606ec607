/*
 * Holds composable text lambdas as object-level vals, so each is built once and the same instance
 * is reused wherever a screen passes it into a slot. Each nested object groups one screen's
 * lambdas.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp

object LoanComposableSingletons {

    object LoanChooseBanksScreenKt {

        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text("\u66f4\u6539")
        }

        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text("\u8fd4\u56de")
        }

        internal val lambda_3: @Composable () -> Unit = {
            Text("\u662f\u5426\u4fdd\u5b58\u5df2\u9009\u9879\u76ee")
        }

        /**
         * Only lambda here with an explicit font size, 14 scaled through aSp.
         */
        internal val lambda_4: @Composable RowScope.() -> Unit = {
            Text("\u786e\u5b9a", fontSize = 14.aSp)
        }
    }

    /**
     * Same three label strings as above, but separate instances and no fourth lambda.
     */
    object RemodelChooseCompanyScreenKt {

        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text("\u66f4\u6539")
        }

        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text("\u8fd4\u56de")
        }

        internal val lambda_3: @Composable () -> Unit = {
            Text("\u662f\u5426\u4fdd\u5b58\u5df2\u9009\u9879\u76ee")
        }
    }
}
