package app.login.ui;

import com.va.lottery.feature.login.LoginFragment;

/** Implemented by the fragment component; HiltLoginFragmentBase injects the fragment through it. */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
