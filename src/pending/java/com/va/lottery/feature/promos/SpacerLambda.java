/*
 * Emits one spacer whose height equals the top part of the padding captured at construction. It
 * keeps no other state and reads that padding each time it composes.
 */
package com.va.lottery.feature.promos;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Adds a spacer whose height comes from the list content padding.
 */
public final class SpacerLambda implements Function2 {
    /**
     * Only the top side of this padding is used. The other sides have no effect here.
     */
    public final PaddingValues contentPadding;
    
    public SpacerLambda(PaddingValues paddingValues) {
        this.contentPadding = paddingValues;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return invoke((Composer)p1, ((Number)p2).intValue());
    }
    
    public final Unit invoke(Composer composer, int changed) {
        // For example, changed 2 gives 2 & 3 = 2, so the spacer is skipped while the composer is
        // skipping, and changed 0 always runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();} else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1857137336, changed, -1, "com.va.lottery.feature.promos.PromosFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromosFragment.kt:126)");
            }
            // The height is the top padding computed from contentPadding, so zero padding gives a
            // zero-height spacer.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, this.contentPadding.calculateTopPadding_D9Ej5fM()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
