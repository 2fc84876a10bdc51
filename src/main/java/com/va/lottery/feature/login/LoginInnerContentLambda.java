package com.va.lottery.feature.login;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.va.lottery.feature.login.composables.LoginChallengeComposableKt;

import kotlin.Unit;

public final class LoginInnerContentLambda implements Function2 {
  public LoginInnerContentLambda(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public final LoginFragment fragment;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    int $changed = ((Number) p2).intValue();
    // When the low two bits of $changed are 2 and the composer allows skipping, the whole body is
    // skipped for this pass.
    if (($changed & 3) == 2 && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        // This key is the same one LoginContentLambda passes when remembering this lambda.
        ComposerKt.traceEventStart(1537906882, $changed, -1, "com.va.lottery.feature.login.LoginFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginFragment.kt:181)");
      }
      // The view model is read from the fragment on each composition, not captured once.
      LoginChallengeComposableKt.LoginChallengeComposable(fragment.getViewModel(), $composer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
