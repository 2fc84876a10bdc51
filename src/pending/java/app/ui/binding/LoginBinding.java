package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.va.lottery.view.LoadingButton;

/**
 * Binding for the login screen. All fields are final, so a new layout needs a new instance.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView loginChallengeSheet;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LoadingButton login;

  @NonNull
  public final Toolbar loginToolbar;

  @NonNull
  public final TextInputEditText lotteryLogo;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextView passwordLayout;

  @NonNull
  public final CoordinatorLayout registerAccount;

  @NonNull
  public final TextInputEditText rootInput;

  /**
   * composableLoginChallengeBottomSheet is stored as loginChallengeSheet and root as rootInput.
   * lotteryLogo and root are both TextInputEditText, and rootView and registerAccount are both
   * CoordinatorLayout, so a swap compiles silently.
   */
  public LoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composableLoginChallengeBottomSheet, @NonNull ScrollView container,
      @NonNull TextView forgotPassword, @NonNull LoadingButton login,
      @NonNull Toolbar loginToolbar, @NonNull TextInputEditText lotteryLogo,
      @NonNull TextInputLayout password, @NonNull TextView passwordLayout,
      @NonNull CoordinatorLayout registerAccount, @NonNull TextInputEditText root) {
    this.rootView = rootView;
    this.loginChallengeSheet = composableLoginChallengeBottomSheet;
    this.container = container;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.loginToolbar = loginToolbar;
    this.lotteryLogo = lotteryLogo;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.registerAccount = registerAccount;
    this.rootInput = root;
  }

  /**
   * Returns the CoordinatorLayout given as rootView, not the ScrollView container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
