/*
 * Keeps the save-label content as the static lambda_1, built once at class load by wrapping
 * ComposableSingletons$SetDepositScreenKt$1.INSTANCE with composableLambdaInstance under a fixed
 * integer key. getLambda_1$app_release returns the field's current value.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SetDepositScreenKt {

    public static final ComposableSingletons$SetDepositScreenKt INSTANCE = new ComposableSingletons$SetDepositScreenKt();

    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985531198, false, ComposableSingletons$SetDepositScreenKt$1.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
