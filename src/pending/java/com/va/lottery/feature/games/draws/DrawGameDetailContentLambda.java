/*
 * Composable body for the content of the draw game detail sheet. Each run reads the UI state. If
 * the model is null it shows a loading indicator; otherwise it renders DrawGameDetailBottomContent
 * with the view model's last-updated date and up to three click actions. Each action is remembered
 * across recompositions and rebuilt only when the fragment instance, or for the banner and raffle
 * actions the state object, changes. The primary action is always supplied once a model exists.
 * The banner action needs a non-null banner URL. The online raffle action needs a non-empty raffle
 * URL and a raffle state other than PLAY_NOW.
 */
package com.va.lottery.feature.games.draws;

import actions.BannerAction;
import actions.FragmentAction;
import actions.OnlineRaffleAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.lambdas.BaseGameModel;

import java.util.Date;

public final class DrawGameDetailContentLambda implements Function2 {
    public final DrawGameDetailFragment fragment;
    public final State<DrawGameDetailUiModel> uiState;

    public DrawGameDetailContentLambda(State<DrawGameDetailUiModel> uiState, DrawGameDetailFragment fragment) {
        this.uiState = uiState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the whole body, keeping the previous output, when the low two bits of changed
        // equal 2 and the composer reports that it is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1828349941, changed, -1, "com.va.lottery.feature.games.draws.DrawGameDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DrawGameDetailFragment.kt:206)");
            }
            State<DrawGameDetailUiModel> state = this.uiState;
            DrawGameDetailUiModel uiModel = state.getValue();
            composer.startReplaceGroup(-1912543870);
            // Both start null. content becomes non-null only once a model has been rendered, and
            // it decides below whether the loading indicator appears.
            Function0 onlineRaffleAction = null;
            Object content = null;
            if (uiModel != null) {
                DrawGameDetailFragment drawGameDetailFragment = this.fragment;
                // The date comes from the view model rather than from the state object, and it is
                // read again on every recomposition that has a model.
                Date lastUpdatedDate = drawGameDetailFragment.getViewModel().getLastUpdatedDate();
                composer.startReplaceGroup(1035817517);
                boolean changedInstance = composer.changedInstance(drawGameDetailFragment);
                Object rememberedValue = composer.rememberedValue();
                // A new FragmentAction is created only when the fragment instance changed or
                // nothing was remembered yet. Otherwise the same callback object is reused across
                // recompositions.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new FragmentAction(drawGameDetailFragment, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 primaryAction = (Function0) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1912532052);
                // The state is read again for each condition instead of reusing uiModel, and each
                // read is null-checked on its own.
                BaseGameModel bannerModel = state.getValue();
                Function0 bannerAction;
                if ((bannerModel != null ? bannerModel.bannerUrl : null) != null) {
                    composer.startReplaceGroup(1035825389);
                    // The non-short-circuit | makes both change checks always run, keeping the
                    // composer's recorded inputs in step across recompositions. This action
                    // depends on the state object as well as on the fragment.
                    boolean changedBanner = composer.changedInstance(drawGameDetailFragment) | composer.changed(state);
                    Object rememberedBanner = composer.rememberedValue();
                    if (changedBanner || rememberedBanner == Composer.Companion.getEmpty()) {
                        rememberedBanner = new BannerAction(drawGameDetailFragment, state, 0);
                        composer.updateRememberedValue(rememberedBanner);
                    }
                    bannerAction = (Function0) rememberedBanner;
                    composer.endReplaceGroup();
                } else {
                    bannerAction = null;
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1912502177);
                DrawGameDetailUiModel raffleModel = state.getValue();
                // Example: a zero-length raffle URL passes this null check but fails the length
                // test below, so the raffle action stays null. A non-empty URL whose state is
                // PLAY_NOW also leaves it null.
                if ((raffleModel != null ? raffleModel.onlineRaffleUrl : null) != null) {
                    DrawGameDetailUiModel currentModel = state.getValue();
                    if (currentModel != null) {
                        String onlineRaffleUrl = currentModel.onlineRaffleUrl;
                        if (onlineRaffleUrl != null && onlineRaffleUrl.length() > 0) {
                            DrawGameDetailUiModel stateModel = state.getValue();
                            // A null model would also satisfy this inequality, but the enclosing
                            // checks already require a non-null model.
                            if ((stateModel != null ? stateModel.onlineRaffleState : null) != DrawGameDetailUiModel.OnlineRaffleState.PLAY_NOW) {
                                composer.startReplaceGroup(1035863727);
                                boolean changedRaffle = composer.changedInstance(drawGameDetailFragment) | composer.changed(state);
                                Object rememberedRaffle = composer.rememberedValue();
                                if (changedRaffle || rememberedRaffle == Composer.Companion.getEmpty()) {
                                    rememberedRaffle = new OnlineRaffleAction(0, drawGameDetailFragment, state);
                                    composer.updateRememberedValue(rememberedRaffle);
                                }
                                onlineRaffleAction = (Function0) rememberedRaffle;
                                content = onlineRaffleAction;
                                composer.endReplaceGroup();
                            }
                        }
                    }
                }
                composer.endReplaceGroup();
                // The raffle action is null whenever any raffle condition above fails, and the
                // banner action is null when there is no banner URL. The bottom content receives
                // both as they are.
                DrawGameDetailsBottomContentKt.DrawGameDetailBottomContent(uiModel, lastUpdatedDate, primaryAction, bannerAction, onlineRaffleAction, composer, 0);
                // Setting content to any non-null value suppresses the loading indicator below.
                content = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            // No UI model yet: show the loading indicator instead of the content
            if (content == null) {
                LoyaltyReusableComposablesKt.LoadingIndicator(composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
