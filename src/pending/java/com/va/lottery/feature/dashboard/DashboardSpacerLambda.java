/*
 * Composable body that emits one Spacer whose fixed required height is the value given at
 * construction.
 */
package com.va.lottery.feature.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

/** Spacer with a fixed required height. */
public final class DashboardSpacerLambda implements Function2 {
    /**
     * Treated as a Dp value by requiredHeight. For example, 16f gives a spacer 16 dp tall,
     * whatever height constraints the parent offers.
     */
    public final float spacerHeight;

    public DashboardSpacerLambda(float spacerHeight) {
        this.spacerHeight = spacerHeight;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The body is skipped only when the changed mask has the value-2 bit set and the value-1
        // bit clear, and the composer allows it. Since spacerHeight is final, a skipped pass would
        // emit the same spacer anyway.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(899094520, changed, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:139)");
            }
            SpacerKt.Spacer(SizeKt.requiredHeight_3ABfNKs(Modifier.Companion, this.spacerHeight), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
