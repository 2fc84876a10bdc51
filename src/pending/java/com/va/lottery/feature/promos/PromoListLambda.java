/*
 * Draws one promo card for a single list element, passing through the loading flag that was
 * captured when the lambda was built. The Function1 handed to the card is remembered and rebuilt
 * when either the fragment instance or the element model changes. Each card thus keeps a callback
 * bound to its own element.
 */
package com.va.lottery.feature.promos;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.PromoActionCallbacks;
import app.ui.PromoCardKt;
import app.ui.PromosListElementUIModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class PromoListLambda implements Function2 {
    public final PromosListElementUIModel promoListState;
    public final PromosFragment fragment;
    public final boolean $isLoading;
    
    public PromoListLambda(PromosListElementUIModel uIModel, PromosFragment promosFragment, boolean isLoading) {
        this.promoListState = uIModel;
        this.fragment = promosFragment;
        this.$isLoading = isLoading;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return invoke((Composer)p1, ((Number)p2).intValue());
    }
    
    public final Unit invoke(Composer composer, int changed) {
        // Skipping follows the low two bits of changed, as in the other content lambdas of this
        // package.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();} else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1297842814, changed, -1, "com.va.lottery.feature.promos.PromosFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromosFragment.kt:138)");
            }
            composer.startReplaceGroup(1699352360);
            PromosFragment promosFragment = fragment;
            boolean fragmentChanged = composer.changedInstance(promosFragment);
            PromosListElementUIModel promosListElementUIModel = this.promoListState;
            boolean modelChanged = composer.changed(promosListElementUIModel);
            Object rememberedValue = composer.rememberedValue();
            // The non-short-circuit | makes both changed calls run every time. Each call records
            // its value in the composer's slots, so the second call must run even when the first
            // already returned true.
            if (fragmentChanged | modelChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PromoActionCallbacks(0, promosFragment, this.promoListState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 callback = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // The first argument is passed as null. The card receives the element, the remembered
            // callback and the captured loading flag.
            PromoCardKt.PromoCard(null, promoListState, callback, $isLoading, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
