package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The only view exposed here is the FrameLayout root, returned by getRoot.
 */
public final class MyRewardsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MyRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableMyRewards) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
