/*
 * Binds a settings screen with a biometrics switch and its subtitle, a push notifications row and
 * an embedded toolbar. inflate creates the hierarchy and calls bind. bind checks five plain
 * children in order, then finds the subnav root and binds it as a nested SubnavToolbarBinding. Any
 * missing view ends in a NullPointerException naming its id, whether the miss is here or inside
 * the nested bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.va.lottery.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * subnav is a whole SubnavToolbarBinding rather than a view. Its root and toolbar
 * are reached through that nested binding.
 */
public final class SettingsToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout biometricsContainer;

  @NonNull
  public final TextView biometricsSubtitle;

  @NonNull
  public final SwitchCompat biometricsSwitch;

  @NonNull
  public final LinearLayout pushNotificationsButton;

  @NonNull
  public final TextView pushNotificationsTitle;

  /**
   * A nested binding whose getRoot returns the subnav view found inside this layout, not a
   * separately inflated hierarchy.
   */
  @NonNull
  public final SubnavToolbarBinding subnav;

  public SettingsToggleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biometricsContainer, @NonNull TextView biometricsSubtitle,
      @NonNull SwitchCompat biometricsSwitch, @NonNull LinearLayout pushNotificationsButton,
      @NonNull TextView pushNotificationsTitle,
      @NonNull SubnavToolbarBinding subnav) {
    this.rootView = rootView;
    this.biometricsContainer = biometricsContainer;
    this.biometricsSubtitle = biometricsSubtitle;
    this.biometricsSwitch = biometricsSwitch;
    this.pushNotificationsButton = pushNotificationsButton;
    this.pushNotificationsTitle = pushNotificationsTitle;
    this.subnav = subnav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated layout itself. attachToParent true
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase; for example, the
      // biometrics_container id fills biometricsContainer.
      id = R.id.biometrics_container;
      LinearLayout biometricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (biometricsContainer == null) {
        break missingId;
      }
      id = R.id.biometrics_subtitle;
      TextView biometricsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSubtitle == null) {
        break missingId;
      }
      id = R.id.biometrics_switch;
      SwitchCompat biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSwitch == null) {
        break missingId;
      }
      id = R.id.push_notifications_button;
      LinearLayout pushNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsButton == null) {
        break missingId;
      }
      id = R.id.push_notifications_title;
      TextView pushNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTitle == null) {
        break missingId;
      }
      id = R.id.subnav;
      // Looked up as a plain View because only the subnav root is needed here; the typed checks
      // happen inside SubnavToolbarBinding.bind.
      View subnavView = ViewBindings.findChildViewById(rootView, id);
      if (subnavView == null) {
        break missingId;
      }
      // This call is outside the label's break path. If subnav_toolbar is missing, the nested bind
      // throws its own exception naming that id. A failed AppBarLayout cast there also propagates,
      // as ClassCastException.
      SubnavToolbarBinding subnav = SubnavToolbarBinding.bind(subnavView);
      return new SettingsToggleBinding((LinearLayout) rootView, biometricsContainer, biometricsSubtitle, biometricsSwitch, pushNotificationsButton, pushNotificationsTitle, subnav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
