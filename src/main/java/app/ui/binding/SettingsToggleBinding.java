package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * pushNotificationsButton is a whole SubnavToolbarBinding rather than a view. Its root and toolbar
 * are reached through that nested binding.
 */
public final class SettingsToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyticsContainer;

  @NonNull
  public final TextView analyticsToggle;

  @NonNull
  public final SwitchCompat biometricsContainer;

  @NonNull
  public final LinearLayout biometricsSubtitle;

  @NonNull
  public final TextView biometricsToggle;

  @NonNull
  public final SubnavToolbarBinding pushNotificationsButton;

  /**
   * The nested SubnavToolbarBinding must already be built, for example by
   * SubnavToolbarBinding.bind, before this constructor runs.
   */
  public SettingsToggleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analyticsContainer, @NonNull TextView analyticsToggle,
      @NonNull SwitchCompat biometricsContainer, @NonNull LinearLayout biometricsSubtitle,
      @NonNull TextView biometricsToggle,
      @NonNull SubnavToolbarBinding pushNotificationsButton) {
    this.rootView = rootView;
    this.analyticsContainer = analyticsContainer;
    this.analyticsToggle = analyticsToggle;
    this.biometricsContainer = biometricsContainer;
    this.biometricsSubtitle = biometricsSubtitle;
    this.biometricsToggle = biometricsToggle;
    this.pushNotificationsButton = pushNotificationsButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
