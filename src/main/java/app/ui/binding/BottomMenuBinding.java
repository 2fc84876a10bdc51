package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root and bottomMenuContainer are both ConstraintLayouts, so the first two arguments must not be
 * swapped. container is an AppCompatButton.
 */
public final class BottomMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenuContainer;

  @NonNull
  public final AppCompatButton container;

  public BottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMenuContainer, @NonNull AppCompatButton container) {
    this.rootView = rootView;
    this.bottomMenuContainer = bottomMenuContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
