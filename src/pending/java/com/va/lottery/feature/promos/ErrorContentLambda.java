/*
 * Fills the bottom sheet's content slot. If the error state holds a value, the fragment's
 * PromoErrorView draws it. Otherwise, the regular promo bottom content is drawn with two
 * remembered callbacks and with the start and return views from the fragment's arguments. Each
 * branch and each remembered callback sits in its own replace group, so switching between the
 * error and non-error branches does not disturb the other's slots.
 */
package com.va.lottery.feature.promos;

import app.ui.model.EventAction;
import app.ui.model.MultiActionInvoker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import promodata.PromoDetailBottomContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.va.lottery.view.errors.ErrorViewType;

import kotlin.Unit;

public final class ErrorContentLambda implements Function2 {
    public final PromoDetailFragment fragment;
    public final State<ErrorViewType> errorState;
    
    public ErrorContentLambda(PromoDetailFragment promoDetailFragment, State<? extends ErrorViewType> state) {
        this.fragment = promoDetailFragment;
        this.errorState = (State<ErrorViewType>) state;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return invoke((Composer)p1, ((Number)p2).intValue());
    }
    
    public final Unit invoke(Composer composer, int changed) {
        // This uses the same skip rule as the sheet lambda: changed values of 2 or 6 skip when the
        // composer allows it, and any other value in the low two bits runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-260474970, changed, -1, "com.va.lottery.feature.promos.PromoDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromoDetailFragment.kt:107)");
            }
            PromoDetailFragment promoDetailFragment = fragment;
            ErrorViewType errorViewType = this.errorState.getValue();
            composer.startReplaceGroup(-1264207617);
            Unit errorResult;
            // errorResult is null only on this path, because the other branch always sets it. It
            // therefore acts as a flag that no error view was drawn.
            if (errorViewType == null) {
                errorResult = null;
            } else {
                promoDetailFragment.PromoErrorView(errorViewType, composer, 0);
                errorResult = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            // Without an error the regular bottom content is shown
            if (errorResult == null) {
                composer.startReplaceGroup(-1264202323);
                boolean fragmentChanged = composer.changedInstance(promoDetailFragment);
                Function0 noArgFunction;
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt only for a new fragment instance or an empty slot. The
                // second callback below follows the same rule in its own group, so the two
                // remembered values never share a slot.
                if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new EventAction(promoDetailFragment, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                noArgFunction = (Function0) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1264199861);
                boolean fragmentChanged2 = composer.changedInstance(promoDetailFragment);
                Function0 noArgFunction2;
                Object rememberedValue2 = composer.rememberedValue();
                if (fragmentChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new MultiActionInvoker(promoDetailFragment, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                noArgFunction2 = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                // getArgs is read twice, once for startView and once for returnView. Both go to
                // the bottom content after the two callbacks, in that order.
                PromoDetailBottomContentKt.PromoDetailBottomContentComposable(noArgFunction, noArgFunction2, promoDetailFragment.getArgs().startView, promoDetailFragment.getArgs().returnView, null, composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
