package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.ScratchImageView;

public final class ScratchTicketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final ScratchImageView container;

  @NonNull
  public final FrameLayout exampleTicketUnrevealed;

  /**
   * rootView and closeContainer are both LinearLayout, so their order decides which one getRoot
   * returns. Here container is a ScratchImageView, not a layout.
   */
  public ScratchTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeContainer, @NonNull ScratchImageView container,
      @NonNull FrameLayout exampleTicketUnrevealed, @NonNull ComposeView revealLabel) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.container = container;
    this.exampleTicketUnrevealed = exampleTicketUnrevealed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
