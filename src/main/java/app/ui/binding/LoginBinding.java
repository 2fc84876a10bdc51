/*
 * Binds the login layout. inflate builds it unattached, adds it to parent if asked, then hands the
 * root to bind. bind looks up ten views by id in a fixed order and, when all are present, casts
 * the root to CoordinatorLayout and builds the binding. The first missing view ends the search and
 * throws a NullPointerException carrying that view's resource name. The result's fields are final
 * and non-null for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.va.lottery.R;
import com.va.lottery.view.LoadingButton;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, while the actual adding is done by hand below.
    View root = inflater.inflate(R.layout.login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are missing the error names the
      // first one; for example, with both login and password absent the message names the login
      // id.
      id = R.id.loginChallengeSheet;
      ComposeView loginChallengeSheet = ViewBindings.findChildViewById(rootView, id);
      if (loginChallengeSheet == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      LoadingButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      Toolbar loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.lotteryLogo;
      TextInputEditText lotteryLogo = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLogo == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextView passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.register_account;
      CoordinatorLayout registerAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.rootInput;
      TextInputEditText rootInput = ViewBindings.findChildViewById(rootView, id);
      if (rootInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to CoordinatorLayout,
      // so a layout with another root type fails here with ClassCastException.
      return new LoginBinding((CoordinatorLayout) rootView, loginChallengeSheet, container,
          forgotPassword, login, loginToolbar, lotteryLogo, password, passwordLayout,
          registerAccount, rootInput);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
