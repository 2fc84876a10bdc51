/*
 * Draws the winning-numbers top app bar as a composable body that takes a Composer and its changed
 * flags. It calls LotteryTopAppBar with collapsing bottom content and the shared top bar state. It
 * also passes two click callbacks, which call launchLoginFragment and launchPriroNiaFragment on
 * the fragment, and a slot drawn by WinningNumbersHeaderSlotContent. Each callback is remembered
 * in its own replace group, so it is rebuilt only when the fragment instance changes.
 */
package com.va.lottery.feature.winning_numbers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.BottomContentState;
import app.ui.compose.CollapsingTopAppBarState;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class WinningNumbersHeaderContent implements Function2 {
   public final CollapsingTopAppBarState topAppBarState;
   public final WinningNumbersFragment fragment;

   public WinningNumbersHeaderContent(CollapsingTopAppBarState topAppBarState, WinningNumbersFragment fragment) {
      this.topAppBarState = topAppBarState;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
      // redrawn and the earlier output stays.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Tracing is only started when a trace is running; the matching end at the bottom uses
         // the same check, so the calls stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(394716767,
               changed,
               -1,
               "com.va.lottery.feature.winning_numbers.WinningNumbersFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WinningNumbersFragment.kt:86)"
            );
         }

         BottomContentState.CollapseBottomContent bottomContentState = BottomContentState.CollapseBottomContent.INSTANCE;
         // Remember pattern: if the fragment differs from the one recorded here, or the slot is
         // still empty, a new callback is built and stored; otherwise the stored one is reused, so
         // the top bar gets the same lambda across recompositions.
         composer.startReplaceGroup(201233143);
         WinningNumbersFragment fragment = this.fragment;
         boolean fragmentChanged = composer.changedInstance(fragment);
         Object primaryRemembered = composer.rememberedValue();
         if (fragmentChanged || primaryRemembered == Composer.Companion.getEmpty()) {
            primaryRemembered = new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  fragment.launchLoginFragment();
                  return Unit.INSTANCE;
               }
            };
            composer.updateRememberedValue(primaryRemembered);
         }

         Function0 primaryAction = (Function0) primaryRemembered;
         composer.endReplaceGroup();
         // A second group with its own key keeps this callback in a separate slot from the first,
         // so the fragment check is repeated here.
         composer.startReplaceGroup(201238143);
         boolean fragmentChangedAgain = composer.changedInstance(fragment);
         Object secondaryRemembered = composer.rememberedValue();
         if (fragmentChangedAgain || secondaryRemembered == Composer.Companion.getEmpty()) {
            secondaryRemembered = new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  fragment.launchPriroNiaFragment();
                  return Unit.INSTANCE;
               }
            };
            composer.updateRememberedValue(secondaryRemembered);
         }

         Function0 secondaryAction = (Function0) secondaryRemembered;
         composer.endReplaceGroup();
         // The slot adapter passes height, composer and flags to the slot content unchanged;
         // rememberComposableLambda keeps one lambda object across recompositions.
         WinningNumbersHeaderSlotContent slot = new WinningNumbersHeaderSlotContent(fragment);
         ComposableLambda slotContent = ComposableLambdaKt.rememberComposableLambda(-2074531604, true,
            new kotlin.jvm.functions.Function3<Float, Composer, Integer, Unit>() {
               @Override
               public Unit invoke(Float height, Composer c, Integer ch) {
                  slot.invoke(height, c, ch);
                  return Unit.INSTANCE;
               }
            }, composer, 54);
         // topAppBarState is the same object WinningNumbersScaffoldContent hands to the screen
         // content, so the bar and the body share one collapse state.
         LotteryTopAppBarKt.LotteryTopAppBar(
            false,
            false,
            null,
            bottomContentState,
            topAppBarState,
            primaryAction,
            secondaryAction,
            null,
            (kotlin.jvm.functions.Function3) slotContent,
            null,
            composer,
            100666368,
            647
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // Both branches return Unit, as the Function2 contract needs.
      return Unit.INSTANCE;
   }
}
