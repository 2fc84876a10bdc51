/*
 * Holds the FrameLayout root of a points history screen and returns it from getRoot; the
 * constructor keeps only that root among its arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class PointsHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PointsHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composablePointsHistory) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
