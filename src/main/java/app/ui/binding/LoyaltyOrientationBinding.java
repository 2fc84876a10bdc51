package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyOrientationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView orientationPager;

  /**
   * The ComposeView argument is kept as orientationPager. getRoot returns the FrameLayout, not the
   * pager.
   */
  public LoyaltyOrientationBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableLoyaltyOrientationPager) {
    this.rootView = rootView;
    this.orientationPager = composableLoyaltyOrientationPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
