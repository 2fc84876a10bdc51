/*
 * Composable body that shows the draw game detail modal bottom sheet. Each run reads showSheet and
 * the UI state, then builds a header config from the model's header image, display name,
 * background colour and text colour. It remembers a dismiss action tied to the fragment and
 * showSheet, and wraps DrawGameDetailContentLambda as the sheet content. Before a model arrives,
 * the header falls back to a white background, black text, and a null name and image, while the
 * content lambda shows its loading indicator.
 */
package com.va.lottery.feature.games.draws;

import app.ui.actions.DrawGameDialogAction;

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

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.lambdas.BaseGameModel;

public final class DrawGameDetailSheetLambda implements Function2 {
    public final DrawGameDetailFragment fragment;
    /**
     * Passed unchanged to BaseDetailModalBottomSheet as its height argument.
     */
    public final float sheetHeight;
    /**
     * Its value supplies the sheet's visibility flag, and the same state object is handed to the
     * dismiss action.
     */
    public final MutableState<Boolean> showSheet;
    public final State<DrawGameDetailUiModel> uiState;

    public DrawGameDetailSheetLambda(DrawGameDetailFragment fragment, float sheetHeight, MutableState<Boolean> showSheet, State<DrawGameDetailUiModel> uiState) {
        this.fragment = fragment;
        this.sheetHeight = sheetHeight;
        this.showSheet = showSheet;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1462864825, changed, -1, "com.va.lottery.feature.games.draws.DrawGameDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (DrawGameDetailFragment.kt:188)");
            }
            // Reading the value here subscribes this body to showSheet, so toggling the flag
            // recomposes the sheet.
            boolean showSheetValue = this.showSheet.getValue().booleanValue();
            State<DrawGameDetailUiModel> state = this.uiState;
            BaseGameModel gameModel = state.getValue();
            String gameCode = gameModel != null ? gameModel.gameCode : null;
            BaseGameModel titleModel = state.getValue();
            String displayName = titleModel != null ? titleModel.displayName : null;
            BaseGameModel backgroundModel = state.getValue();
            // Example: with no model, the background is white and the text colour below is black.
            // With a model, each stored colour value is converted through ColorKt.Color.
            long backgroundColor = backgroundModel != null ? ColorKt.Color(backgroundModel.backgroundColor) : Color.Companion.getWhite_0d7_KjU();
            DrawGameDetailUiModel headerModel = state.getValue();
            String headerImageUrl = headerModel != null ? headerModel.headerImageUrl : null;
            BaseGameModel textModel = state.getValue();
            long textColor = textModel != null ? ColorKt.Color(textModel.textColor) : Color.Companion.getBlack_0d7_KjU();
            DetailBackgroundHeaderConfig detailBackgroundHeaderConfig = new DetailBackgroundHeaderConfig(headerImageUrl, null, null, displayName, backgroundColor, textColor, 6, null);
            composer.startReplaceGroup(997018598);
            DrawGameDetailFragment drawGameDetailFragment = this.fragment;
            boolean changedInstance = composer.changedInstance(drawGameDetailFragment);
            Object rememberedValue = composer.rememberedValue();
            // The dismiss action is rebuilt only when the fragment instance changes or nothing has
            // been remembered yet.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DrawGameDialogAction(0, drawGameDetailFragment, this.showSheet);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 dismissAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The content lambda is remembered under the same numeric key that its body uses for
            // tracing. It receives the same state and fragment, and it reads the model itself,
            // independently of the header values computed here.
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(1828349941, true, new DrawGameDetailContentLambda(state, drawGameDetailFragment), composer, 54);
            // The sheet receives the boolean read above rather than the MutableState, so
            // visibility changes reach it through recomposition of this body.
            BaseDetailModalBottomSheetKt.BaseDetailModalBottomSheet(showSheetValue, dismissAction, detailBackgroundHeaderConfig, gameCode, false, this.sheetHeight, (Function2) contentLambda, composer, 1572864, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
