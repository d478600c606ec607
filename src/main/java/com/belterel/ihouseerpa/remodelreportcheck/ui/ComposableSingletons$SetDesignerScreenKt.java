/*
 * Keeps the save-label content as the static lambda_1, built once at class load by wrapping
 * ComposableSingletons$SetDesignerScreenKt$1.INSTANCE with composableLambdaInstance under a fixed
 * integer key. getLambda_1$app_release returns the field's current value.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SetDesignerScreenKt {

    public static final ComposableSingletons$SetDesignerScreenKt INSTANCE = new ComposableSingletons$SetDesignerScreenKt();

    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985531082, false, ComposableSingletons$SetDesignerScreenKt$1.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
