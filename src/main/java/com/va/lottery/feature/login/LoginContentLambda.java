package com.va.lottery.feature.login;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.LotteryThemeKt;

import kotlin.Unit;

/**
 * Outer content for the login screen. It holds the fragment so the inner lambda can reach its view
 * model.
 */
public final class LoginContentLambda implements Function2 {
  public LoginContentLambda(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public final LoginFragment fragment;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer) p1;
    int $changed = ((Number) p2).intValue();
    // When the low two bits of $changed are 2 and the composer allows skipping, nothing is
    // recomposed.
    if (($changed & 3) == 2 && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1150267595, $changed, -1, "com.va.lottery.feature.login.LoginFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginFragment.kt:180)");
      }
      // The inner content is remembered under key 1537906882, the same key its own trace uses. It
      // is then rendered inside LotteryTheme.
      LotteryThemeKt.LotteryTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1537906882, true, new LoginInnerContentLambda(fragment), $composer, 54), $composer, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
