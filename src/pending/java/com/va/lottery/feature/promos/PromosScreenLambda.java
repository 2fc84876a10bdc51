/*
 * Composes the promo list's top app bar from the states captured at construction. It remembers a
 * click callback and a TopAppBarContentLambda, then hands both, with the collapsed bottom content
 * and headerConfig, to LotteryTopAppBar. The loading state is read here for the bar's text
 * argument and is also shared with the nested lambda, which reads it again when it composes.
 */
package com.va.lottery.feature.promos;

import navigation.FragmentAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.PromosListHeaderUIModel;
import app.ui.compose.BottomContentState;
import app.ui.compose.CollapsingTopAppBarState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;

/**
 * Lays out the promo list top app bar with collapsed bottom content and a remembered click
 * callback.
 */
public final class PromosScreenLambda implements Function2 {
    /**
     * Passed unchanged to LotteryTopAppBar as its collapsing state and never read in this class.
     */
    public final CollapsingTopAppBarState headerConfig;
    public final PromosFragment fragment;
    /**
     * Shared with TopAppBarContentLambda, so both the bar's text argument and the header content
     * follow the same loading value.
     */
    public final State<Boolean> loadingState;
    public final State<PromosListHeaderUIModel> titleState;
    
    public PromosScreenLambda(CollapsingTopAppBarState collapsingTopAppBarState, PromosFragment promosFragment, State<Boolean> state, State<PromosListHeaderUIModel> state2) {
        this.headerConfig = collapsingTopAppBarState;
        this.fragment = promosFragment;
        this.loadingState = state;
        this.titleState = state2;
    }
    
    /**
     * Generic entry point: the first argument must be a Composer and the second a Number, or the
     * casts throw.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return invoke((Composer)p1, ((Number)p2).intValue());
    }
    
    public final Unit invoke(Composer composer, int changed) {
        // Only the low two bits of changed are tested. For example, changed 6 gives 6 & 3 = 2, so
        // the body is skipped if the composer allows it, while changed 3 gives 3 and the body
        // runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();} else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1603111364, changed, -1, "com.va.lottery.feature.promos.PromosFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromosFragment.kt:89)");
            }
            // The same singleton is passed on every pass, so the bottom content is always
            // requested collapsed.
            BottomContentState.CollapseBottomContent collapseBottomContent = BottomContentState.CollapseBottomContent.INSTANCE;
            composer.startReplaceGroup(-1504218199);
            PromosFragment promosFragment = fragment;
            // changedInstance compares the fragment by identity, so an equal but distinct fragment
            // still counts as changed.
            boolean fragmentChanged = composer.changedInstance(promosFragment);
            Object rememberedValue = composer.rememberedValue();
            // The FragmentAction is stored and reused until the fragment instance changes.
            if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FragmentAction(promosFragment, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 noArgFunction = (Function0) rememberedValue;
            // The group must be closed before rememberComposableLambda so that the remembered
            // callback and the composable lambda keep separate slots.
            composer.endReplaceGroup();
            // The key -213726569 is the same one TopAppBarContentLambda passes to traceEventStart.
            ComposableLambda bottomContent = ComposableLambdaKt.rememberComposableLambda(-213726569, true, new TopAppBarContentLambda(promosFragment, this.loadingState, this.titleState), composer, 54);
            // The last text argument is "true" or "false", taken from the loading state when this
            // recomposes.
            LotteryTopAppBarKt.LotteryTopAppBar(false, false, null, collapseBottomContent, headerConfig, null, null, noArgFunction, bottomContent, String.valueOf(this.loadingState.getValue().booleanValue()), composer, 100666368, 103);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skip and the run paths.
        return Unit.INSTANCE;
    }
}
