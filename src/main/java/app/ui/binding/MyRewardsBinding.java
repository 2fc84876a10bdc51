/*
 * Wraps an already inflated layout whose root is a FrameLayout. bind finds the ComposeView with id
 * composableMyRewards, and throws a NullPointerException naming that id if it is absent. Otherwise
 * it stores both views. There is no inflate here, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

/**
 * The FrameLayout root, returned by getRoot, and the ComposeView that holds the screen.
 */
public final class MyRewardsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under R.id.composableMyRewards, despite the shorter field name.
   */
  @NonNull
  public final ComposeView composeView;

  public MyRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableMyRewards) {
    this.rootView = rootView;
    this.composeView = composableMyRewards;
  }

  @NonNull
  public static MyRewardsBinding bind(@NonNull View rootView) {
    ComposeView composableMyRewards = ViewBindings.findChildViewById(rootView, R.id.composableMyRewards);
    if (composableMyRewards == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.composableMyRewards)));
    }
    // The cast requires the passed root to be a FrameLayout; any other type throws
    // ClassCastException.
    return new MyRewardsBinding((FrameLayout) rootView, composableMyRewards);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
