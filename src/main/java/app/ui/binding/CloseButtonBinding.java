/*
 * Stores a FrameLayout root and a FrameLayout close button handed in by the caller. getRoot
 * returns the root, and nothing here inflates or looks up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CloseButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  public CloseButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
