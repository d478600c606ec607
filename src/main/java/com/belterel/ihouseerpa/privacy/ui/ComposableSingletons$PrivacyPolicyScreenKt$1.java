/*
 * Draws one bold text label in a row slot, sized with NumberExtKt.getASp(14).
 * ComposableSingletons$PrivacyPolicyScreenKt wraps the shared INSTANCE as lambda_1. The untyped
 * invoke casts its arguments, unboxes changed and passes them to the typed invoke. There the
 * composer either skips to the group end or emits the Text.
 */
package com.belterel.ihouseerpa.privacy.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import com.belterel.ihouseerpa.common.ext.NumberExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* Bold "agree and continue" button label. */
final class ComposableSingletons$PrivacyPolicyScreenKt$1 extends Lambda implements Function3 {

    /**
     * One stateless shared object, so every use of lambda_1 draws through the same instance.
     */
    public static final ComposableSingletons$PrivacyPolicyScreenKt$1 INSTANCE = new ComposableSingletons$PrivacyPolicyScreenKt$1();

    ComposableSingletons$PrivacyPolicyScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A null changed fails on unboxing, and a non-Number fails on the cast, before any
        // composition work starts.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if (((changed & 0x51) ^ 0x10) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text_fLXpl1I("\u540c\u610f\u5e76\u7ee7\u7eed", null, 0L, NumberExtKt.getASp(14), null, bold, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 196614, 0, 65494);
        }
    }
}
