package activity;

import com.va.lottery.BaseActivity;
import com.va.lottery.feature.splash.SplashActivity;

/**
 * Implemented by the activity component. InjectableActivity injects every BaseActivity through
 * it; the splash adds its own field.
 */
public interface ActivityInjector {
  void injectBaseActivity(BaseActivity baseActivity);

  void injectSplashActivity(SplashActivity splashActivity);
}
