/*
 * Inflates scratch_ticket and binds it through require. require finds each view with findViewById,
 * throws a NullPointerException naming any missing id, and casts the view to the requested class.
 * bind casts the root to LinearLayout and passes four required views to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.R;
import com.va.lottery.view.ScratchImageView;

public final class ScratchTicketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final ComposeView composeErrorView;

  @NonNull
  public final FrameLayout exampleTicketUnrevealed;

  @NonNull
  public final ScratchImageView scratchImage;

  /**
   * rootView and closeContainer are both LinearLayout, so their order decides which one getRoot
   * returns.
   */
  public ScratchTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeContainer, @NonNull ScratchImageView scratchImage,
      @NonNull FrameLayout exampleTicketUnrevealed, @NonNull ComposeView composeErrorView) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.scratchImage = scratchImage;
    this.exampleTicketUnrevealed = exampleTicketUnrevealed;
    this.composeErrorView = composeErrorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding to it happens next, if requested.
    View root = inflater.inflate(R.layout.scratch_ticket, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated scratch_ticket layout; throws if one of its views is missing. */
  @NonNull
  public static ScratchTicketBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so when several views are missing the
    // exception names the first in this list; for example, close_container is reported before
    // scratch_image.
    return new ScratchTicketBinding((LinearLayout) rootView,
        require(rootView, R.id.close_container, LinearLayout.class),
        require(rootView, R.id.scratch_image, ScratchImageView.class),
        require(rootView, R.id.example_ticket_unrevealed, FrameLayout.class),
        require(rootView, R.id.compose_error_view, ComposeView.class));
  }

  /**
   * Unlike the other bindings here, the expected class is passed in, so one helper serves every
   * view type.
   */
  private static <T extends View> T require(View root, int id, Class<T> type) {
    // findViewById also checks the root's own id, not only its descendants.
    View view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(id));
    }
    // Class.cast throws ClassCastException when the view found is of a different class, so an id
    // pointing at the wrong kind of view fails here instead of later.
    return type.cast(view);
  }
}
