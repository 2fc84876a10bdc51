/*
 * Composable body that shows an animated error view on the claim-info screen. invoke reads two
 * Compose states, the current error and a loading flag, and passes their combination to
 * AnimatedVisibility as its visibility. The content comes from AnimatedErrorContent, built with
 * the same error state and the fragment. Because both states are read during composition, a change
 * to either one reruns this body and animates the view in or out.
 */
package com.va.lottery.feature.ticket_scanner.claim_info;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.State;

import com.va.lottery.view.errors.ErrorViewType;

import kotlin.Unit;

public final class ClaimInfoErrorOverlay implements Function2 {
  public ClaimInfoErrorOverlay(State<? extends ErrorViewType> errorState, State<Boolean> loading,
      ClaimInfoFragment fragment) {
    this.errorState = (State<ErrorViewType>) errorState;
    this.loading = loading;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
    int $changed = ((Number) p2).intValue();
    // If the low two bits of the change mask are 0b10 and the composer allows skipping, the whole
    // group is skipped and the previous output stays.
    if (($changed & 0b11) == 0b10 && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
        androidx.compose.runtime.ComposerKt.traceEventStart(2137791884, $changed, -1, "com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment.onCreateView.<anonymous>.<anonymous> (ClaimInfoFragment.kt:109)");
      }

      State<ErrorViewType> errorState = this.errorState;

      // The error view is visible while an error is set and nothing is loading.
      AnimatedVisibilityKt.AnimatedVisibility(errorState.getValue() != null && loading.getValue() == false, null, null, null,
                  null, (Function3) new AnimatedErrorContent(errorState, fragment).getContent(), $composer,
                  196608, 30);
      // Tracing is checked again here so that an end event is only emitted when tracing is
      // running.
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
  public final State<ErrorViewType> errorState;
  public final State<Boolean> loading;
  public final ClaimInfoFragment fragment;
}
