package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** A view binding containing references and accessor methods to views of a layout. */
public final class FeatureFlagDebugMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composableFeatureFlagDebugMenu;

  /**
   * Holds only the FrameLayout root and its ComposeView. getRoot returns the FrameLayout, so the
   * ComposeView always sits inside it.
   */
  public FeatureFlagDebugMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableFeatureFlagDebugMenu) {
    this.rootView = rootView;
    this.composableFeatureFlagDebugMenu = composableFeatureFlagDebugMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
