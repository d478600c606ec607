/*
 * Draws a second bold text label in a row slot, built exactly like the first privacy label except
 * for its string. ComposableSingletons$PrivacyPolicyScreenKt wraps the shared INSTANCE as
 * lambda_2. The untyped invoke casts and unboxes its arguments and forwards them to the typed
 * invoke, which either skips to the group end or emits the Text.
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

/* Bold "not now" button label. */
final class ComposableSingletons$PrivacyPolicyScreenKt$2 extends Lambda implements Function3 {

    public static final ComposableSingletons$PrivacyPolicyScreenKt$2 INSTANCE = new ComposableSingletons$PrivacyPolicyScreenKt$2();

    ComposableSingletons$PrivacyPolicyScreenKt$2() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        // Returning Unit.INSTANCE gives the generic Function3 caller a non-null result on both
        // branches of the typed invoke.
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if (((changed & 0x51) ^ 0x10) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text_fLXpl1I("\u6682\u4e0d\u4f7f\u7528", null, 0L, NumberExtKt.getASp(14), null, bold, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 196614, 0, 65494);
        }
    }
}
