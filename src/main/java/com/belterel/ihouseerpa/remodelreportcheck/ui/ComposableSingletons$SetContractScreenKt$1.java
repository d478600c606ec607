/*
 * Emits one text label in a row slot, sized with NumberExtKt.getASp(14) and given no font weight.
 * ComposableSingletons$SetContractScreenKt wraps the shared INSTANCE as lambda_1. The untyped
 * invoke casts the scope and composer, unboxes changed and forwards to the typed invoke. That
 * method either skips to the group end or draws the Text.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import com.belterel.ihouseerpa.common.ext.NumberExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* "Save" text button label. */
final class ComposableSingletons$SetContractScreenKt$1 extends Lambda implements Function3 {

    public static final ComposableSingletons$SetContractScreenKt$1 INSTANCE = new ComposableSingletons$SetContractScreenKt$1();

    ComposableSingletons$SetContractScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A null changed fails here on unboxing, before the composer is touched.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if (((changed & 0x51) ^ 0x10) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text_fLXpl1I("\u4fdd\u5b58", null, 0L, NumberExtKt.getASp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65526);
        }
    }
}
