package com.va.lottery.feature.login;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * States of the login screen. Every variant except F is a single shared INSTANCE, so those can be
 * matched by identity or instanceof.
 */
public interface LoginState {
  @StabilityInferred(parameters = 1)
  final class LoginStateVariantA implements LoginState {
    public static final LoginStateVariantA INSTANCE = new LoginStateVariantA();
  }

  @StabilityInferred(parameters = 1)
  final class LoginStateVariantB implements LoginState {
    public static final LoginStateVariantB INSTANCE = new LoginStateVariantB();
  }

  @StabilityInferred(parameters = 1)
  final class LoginStateVariantC implements LoginState {
    public static final LoginStateVariantC INSTANCE = new LoginStateVariantC();
  }

  @StabilityInferred(parameters = 1)
  final class LoginStateVariantD implements LoginState {
    public static final LoginStateVariantD INSTANCE = new LoginStateVariantD();
  }

  @StabilityInferred(parameters = 1)
  final class LoginStateVariantE implements LoginState {
    public static final LoginStateVariantE INSTANCE = new LoginStateVariantE();
  }

  @StabilityInferred(parameters = 1)
  final class LoginStateVariantF implements LoginState {
    /**
     * F is the only variant carrying data, and a new object is made for each value. Match it with
     * instanceof, not with an INSTANCE field.
     */
    public final int value;

    public LoginStateVariantF(int value) {
      this.value = value;
    }
  }

  @StabilityInferred(parameters = 1)
  final class LoginStateVariantG implements LoginState {
    public static final LoginStateVariantG INSTANCE = new LoginStateVariantG();
  }
}
