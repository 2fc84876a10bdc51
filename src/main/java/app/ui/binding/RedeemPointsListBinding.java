/*
 * Inflates the redeem_points_list layout, optionally adds it to parent, and finds the ComposeView
 * with id redeemPointsList. It then stores that view and the FrameLayout root in a new binding. If
 * that view is missing, it throws a NullPointerException with the id's resource name. Everything
 * happens in inflate; there is no bind method.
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

public final class RedeemPointsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView redeemPointsList;

  public RedeemPointsListBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableRedeemPointsList) {
    this.rootView = rootView;
    this.redeemPointsList = composableRedeemPointsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemPointsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here affects only the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.redeem_points_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    ComposeView view = ViewBindings.findChildViewById(root, R.id.redeemPointsList);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.redeemPointsList)));
    }
    // The cast requires the inflated root to be a FrameLayout.
    return new RedeemPointsListBinding((FrameLayout) root, view);
  }
}
