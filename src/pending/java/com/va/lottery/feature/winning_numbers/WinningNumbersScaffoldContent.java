/*
 * Lays out the winning-numbers screen as a composable body for a Material3 Scaffold. The top bar
 * comes from WinningNumbersHeaderContent. The body comes from WinningNumbersScreenContent, which
 * gets the list, the loading and error states, the fragment and the same top app bar state. Both
 * are wrapped with rememberComposableLambda, so their lambda objects stay the same across
 * recompositions.
 */
package com.va.lottery.feature.winning_numbers;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.CollapsingTopAppBarState;

import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WinningNumbersScaffoldContent implements Function2 {
   public final CollapsingTopAppBarState topAppBarState;
   public final WinningNumbersFragment fragment;
   /**
    * A raw list held by reference; the same list object is passed to the screen content.
    */
   public final ArrayList winningNumbers;
   /**
    * Kept as State objects rather than values, so the content reads the current loading and error
    * values when it composes.
    */
   public final State<Boolean> isLoading;
   public final State<WinningNumbersListError> error;

   public WinningNumbersScaffoldContent(CollapsingTopAppBarState topAppBarState, State isLoading, State error,
         WinningNumbersFragment fragment, ArrayList winningNumbers) {
      this.topAppBarState = topAppBarState;
      this.fragment = fragment;
      this.winningNumbers = winningNumbers;
      this.isLoading = isLoading;
      this.error = error;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer allows skipping, the scaffold is
      // not redrawn.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(661644699,
               changed,
               -1,
               "com.va.lottery.feature.winning_numbers.WinningNumbersFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WinningNumbersFragment.kt:84)"
            );
         }

         CollapsingTopAppBarState topAppBarState = this.topAppBarState;
         WinningNumbersFragment fragment = this.fragment;
         // The top bar receives the fragment so its click callbacks can open other screens.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(394716767,
            true,
            new WinningNumbersHeaderContent(topAppBarState, fragment),
            composer,
            54
         );
         ArrayList winningNumbers = this.winningNumbers;
         State<Boolean> isLoading = this.isLoading;
         State<WinningNumbersListError> error = this.error;
         // The same topAppBarState goes to both the top bar and the body, so they share one
         // collapse state.
         CollapsingTopAppBarState contentTopAppBarState = this.topAppBarState;
         ScaffoldKt.Scaffold_TvnljyQ(
            null,
            (Function2) topBar,
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            (Function3) ComposableLambdaKt.rememberComposableLambda(609627690, true,
               new WinningNumbersScreenContent(contentTopAppBarState, isLoading, error, fragment, winningNumbers),
               composer, 54),
            composer,
            805306416,
            509
         );
         // Closes the trace started above only when a trace is running.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
