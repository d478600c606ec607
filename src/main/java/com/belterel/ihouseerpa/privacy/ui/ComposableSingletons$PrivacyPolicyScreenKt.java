/*
 * Holds the two row-slot label contents as static Function3 fields. Each field is built once at
 * class load by passing a shared Lambda INSTANCE to composableLambdaInstance under its own integer
 * key. The getters return whatever the fields hold at call time, and because the fields are not
 * final, an assignment to one changes what later getter calls return.
 */
package com.belterel.ihouseerpa.privacy.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$PrivacyPolicyScreenKt {

    public static final ComposableSingletons$PrivacyPolicyScreenKt INSTANCE = new ComposableSingletons$PrivacyPolicyScreenKt();

    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985537797, false, ComposableSingletons$PrivacyPolicyScreenKt$1.INSTANCE);

    public static Function3<RowScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985537351, false, ComposableSingletons$PrivacyPolicyScreenKt$2.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }
}
