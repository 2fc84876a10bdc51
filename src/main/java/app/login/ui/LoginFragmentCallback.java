/*
 * Single-method callback taking a LoginFragment, so a lambda can implement it.
 */
package app.login.ui;

import com.va.lottery.feature.login.LoginFragment;

public interface LoginFragmentCallback {
    void accept(LoginFragment loginFragment);
}
