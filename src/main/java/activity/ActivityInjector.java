package activity;

import com.va.lottery.BaseActivity;
import com.va.lottery.feature.forgot_password.ForgotPasswordActivity;
import com.va.lottery.feature.registration.RegistrationActivity;
import com.va.lottery.feature.splash.SplashActivity;

/**
 * Implemented by the activity component. InjectableActivity injects every BaseActivity through
 * it; the splash, registration and forgot-password screens add their own fields.
 */
public interface ActivityInjector {
  void injectBaseActivity(BaseActivity baseActivity);

  void injectSplashActivity(SplashActivity splashActivity);

  void injectRegistrationActivity(RegistrationActivity registrationActivity);

  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
