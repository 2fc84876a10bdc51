/*
 * Draws the promo detail modal bottom sheet from three pieces of observed state: sheet visibility,
 * the header model and the current error. Each run reads the header model to build a
 * DetailBackgroundHeaderConfig and to choose a logo. It remembers a no-argument callback built
 * from the fragment and the visibility state, and it wraps ErrorContentLambda as the sheet's
 * content slot. Because these states are read inside the body, a change to any of them reruns this
 * lambda.
 */
package com.va.lottery.feature.promos;

import app.compose.lambdas.ChallengeActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.PromoDetailUIModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.va.lottery.compose.detail.BaseDetailModalBottomSheetKt;
import com.va.lottery.compose.detail.DetailBackgroundHeaderConfig;
import com.va.lottery.view.errors.ErrorViewType;

import kotlin.Unit;

public final class BottomSheetContentLambda implements Function2 {
    public final PromoDetailFragment fragment;
    public final float $sheetHeight;
    public final MutableState<Boolean> visibleState;
    public final State<PromoDetailUIModel> headerState;
    public final State<ErrorViewType> errorState;
    
    public BottomSheetContentLambda(PromoDetailFragment promoDetailFragment, float sheetHeight, MutableState<Boolean> mutableState, State<PromoDetailUIModel> state, State<? extends ErrorViewType> state2) {
        this.fragment = promoDetailFragment;
        this.$sheetHeight = sheetHeight;
        this.visibleState = mutableState;
        this.headerState = state;
        this.errorState = (State<ErrorViewType>) state2;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return invoke((Composer)p1, ((Number)p2).intValue());
    }
    
    public final Unit invoke(Composer composer, int changed) {
        // The body is skipped when the low two bits of changed equal 2 and the composer permits
        // skipping. For example, changed = 6 gives 6 & 3 = 2 and may skip, while changed = 1 gives
        // 1 and always runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();} else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-780730014, changed, -1, "com.va.lottery.feature.promos.PromoDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (PromoDetailFragment.kt:90)");
            }
            boolean visible = this.visibleState.getValue().booleanValue();
            PromoDetailUIModel promoDetailUIModel = this.headerState.getValue();
            // The logo falls back to secondaryLogoImage when the model is null or has no
            // logoImage. With a null model both reads yield null, so the sheet gets no logo.
            String logoImage = promoDetailUIModel == null ? null : promoDetailUIModel.logoImage;
            if (logoImage == null) {
                PromoDetailUIModel promoDetailUIModel2 = this.headerState.getValue();
                logoImage = promoDetailUIModel2 == null ? null : promoDetailUIModel2.secondaryLogoImage;
            }
            PromoDetailUIModel promoDetailUIModel3 = this.headerState.getValue();
            String backgroundImage = promoDetailUIModel3 == null ? null : promoDetailUIModel3.backgroundImage;
            PromoDetailUIModel promoDetailUIModel4 = this.headerState.getValue();
            String name = promoDetailUIModel4 == null ? null : promoDetailUIModel4.name;
            PromoDetailUIModel promoDetailUIModel5 = this.headerState.getValue();
            // With no header model yet, the accent color defaults to black. Otherwise the model's
            // secondaryColor value is converted into a Compose color.
            long secondaryColor = promoDetailUIModel5 == null ? Color.Companion.getBlack_0d7_KjU() : ColorKt.Color(promoDetailUIModel5.secondaryColor);
            DetailBackgroundHeaderConfig detailBackgroundHeaderConfig = new DetailBackgroundHeaderConfig(backgroundImage, null, null, name, secondaryColor, Color.Companion.getWhite_0d7_KjU(), 6, null);
            composer.startReplaceGroup(-1095358839);
            PromoDetailFragment promoDetailFragment = fragment;
            boolean fragmentChanged = composer.changedInstance(promoDetailFragment);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when a different fragment instance arrives or the slot
            // is still empty. Recompositions therefore reuse the same Function0 and do not hand
            // the sheet a new argument.
            if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ChallengeActionCallback(2, promoDetailFragment, this.visibleState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 noArgFunction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // This key is the same one ErrorContentLambda uses for tracing. The remembered lambda
            // is reused across recompositions and still reads errorState whenever it runs.
            ComposableLambda errorContent = ComposableLambdaKt.rememberComposableLambda(-260474970, true, new ErrorContentLambda(promoDetailFragment, this.errorState), composer, 54);
            BaseDetailModalBottomSheetKt.BaseDetailModalBottomSheet(visible, noArgFunction, detailBackgroundHeaderConfig, logoImage, false, this.$sheetHeight, (Function2) errorContent, composer, 1572864, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
