package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.LoadingButton;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * rootView and container are both ConstraintLayout. Swapping the arguments compiles, but getRoot
   * would then return the other view.
   */
  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton confirmButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
