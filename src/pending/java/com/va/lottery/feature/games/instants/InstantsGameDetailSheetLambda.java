/*
 * Composes the instant game detail bottom sheet. It reads the sheet visibility and the current
 * detail model, and from the model builds a header config with game name, name and colors, falling
 * back to a white background and black text while no model is loaded. A dismiss callback bound to
 * the fragment and the shared visibility state is remembered per fragment instance. The inner
 * InstantsGameDetailContentLambda is wrapped as a remembered composable lambda, and everything
 * goes to BaseDetailModalBottomSheet.
 */
package com.va.lottery.feature.games.instants;

import actions.SurveyAction;

import app.ui.model.InstantGameDetailUiModel;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InstantsGameDetailSheetLambda implements Function2<Composer, Integer, Unit> {
  public final State<InstantGameDetailUiModel> $detailState;

  public final InstantsGameDetailFragment $fragment;

  public final State<Boolean> $isFavorite;

  /**
   * Shared visibility state: read here for display and handed to the dismiss callback, which can
   * change it.
   */
  public final MutableState<Boolean> $isSheetVisible$delegate;

  public final float $topPadding;

  public InstantsGameDetailSheetLambda(InstantsGameDetailFragment fragment,
      float topPadding, MutableState<Boolean> isSheetVisible, State<InstantGameDetailUiModel> detailState,
      State<Boolean> isFavorite) {
    this.$fragment = fragment;
    this.$topPadding = topPadding;
    this.$isSheetVisible$delegate = isSheetVisible;
    this.$detailState = detailState;
    this.$isFavorite = isFavorite;
  }

  @Override
  public Unit invoke(Composer composer, Integer changed) {
    invoke(composer, changed.intValue());
    return Unit.INSTANCE;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void invoke(Composer composer, int changed) {
    // Same skip rule as the content body: when the low two bits of changed equal 2 and the
    // composer can skip, recomposition of this body is skipped.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(708881867, changed, -1, "com.va.lottery.feature.games.instants.InstantsGameDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (InstantsGameDetailFragment.kt:97)");
    }
    boolean isSheetVisible = this.$isSheetVisible$delegate.getValue().booleanValue();
    // Each header field is null while the detail state has no model yet, so the header is built
    // even before loading finishes.
    InstantGameDetailUiModel codeDetail = this.$detailState.getValue();
    String gameCode = codeDetail != null ? codeDetail.gameCode : null;
    InstantGameDetailUiModel gameNameDetail = this.$detailState.getValue();
    String gameName = gameNameDetail != null ? gameNameDetail.gameName : null;
    InstantGameDetailUiModel nameDetail = this.$detailState.getValue();
    String name = nameDetail != null ? nameDetail.name : null;
    InstantGameDetailUiModel backgroundDetail = this.$detailState.getValue();
    // When a model exists, ColorKt.Color turns its color value into the packed long Compose uses;
    // otherwise the fixed white and black defaults apply.
    long backgroundColor = backgroundDetail != null ? ColorKt.Color(backgroundDetail.backgroundColor) : Color.Companion.getWhite_0d7_KjU();
    InstantGameDetailUiModel textDetail = this.$detailState.getValue();
    long textColor = textDetail != null ? ColorKt.Color(textDetail.textColor) : Color.Companion.getBlack_0d7_KjU();
    DetailBackgroundHeaderConfig detailBackgroundHeaderConfig = new DetailBackgroundHeaderConfig(gameName, null, null, name, backgroundColor, textColor, 6, null);
    InstantsGameDetailFragment fragment = this.$fragment;
    composer.startReplaceGroup(-699845009);
    boolean fragmentChanged = composer.changedInstance(fragment);
    Object rememberedDismiss = composer.rememberedValue();
    // Only the fragment instance is compared here, so a remembered SurveyAction keeps the
    // visibility state it captured at creation for as long as the fragment stays the same.
    if (fragmentChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
      rememberedDismiss = new SurveyAction(1, fragment, this.$isSheetVisible$delegate);
      composer.updateRememberedValue(rememberedDismiss);
    }
    Function0<Unit> surveyAction = (Function0<Unit>) rememberedDismiss;
    composer.endReplaceGroup();
    // The remembered composable lambda keeps one instance across recompositions while taking the
    // freshly built content block each time, so the sheet content sees the current fragment and
    // state objects.
    ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-845981425, true, new InstantsGameDetailContentLambda(this.$detailState, this.$fragment, this.$isFavorite), composer, 54);
    // The remembered content lambda is passed as the sheet body; visibility comes from the value
    // read at the top of this call.
    BaseDetailModalBottomSheetKt.BaseDetailModalBottomSheet(isSheetVisible, surveyAction, detailBackgroundHeaderConfig, gameCode, false, this.$topPadding, (Function2) contentLambda, composer, 1572864, 16);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
