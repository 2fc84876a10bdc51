/*
 * Inflates the redeem_points layout, attaches it to parent on request, and finds the ComposeView
 * with id redeemPoints. It then wraps that view with the FrameLayout root. The lookup lives inside
 * inflate, so there is no separate bind method. If the view is missing, it throws a
 * NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import com.va.lottery.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RedeemPointsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView redeemPoints;

  public RedeemPointsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableRedeemPoints) {
    this.rootView = rootView;
    this.redeemPoints = composableRedeemPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for the check on the next line.
    View root = inflater.inflate(R.layout.redeem_points, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    ComposeView view = ViewBindings.findChildViewById(root, R.id.redeemPoints);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.redeemPoints)));
    }
    // The root is cast to FrameLayout, so the layout must have one at its top.
    return new RedeemPointsBinding((FrameLayout) root, view);
  }
}
