/*
 * Inflates the redeem_points_transaction layout and, if asked, adds the root to parent. It then
 * looks up the ComposeView with id composableRedeemPointsTransaction. If that view is absent, it
 * throws a NullPointerException naming the id. Otherwise it returns a binding holding that view
 * and the root cast to FrameLayout. The lookup sits inside inflate, so a view inflated elsewhere
 * cannot be bound by this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

/**
 * The FrameLayout root, which getRoot returns, and the compose view the transaction screen draws in.
 */
public final class RedeemPointsTransactionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composableRedeemPointsTransaction;

  public RedeemPointsTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableRedeemPointsTransaction) {
    this.rootView = rootView;
    this.composableRedeemPointsTransaction = composableRedeemPointsTransaction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemPointsTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater uses parent only to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.redeem_points_transaction, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    ComposeView view = ViewBindings.findChildViewById(root, R.id.composableRedeemPointsTransaction);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.composableRedeemPointsTransaction)));
    }
    // The cast assumes the layout's top element is a FrameLayout; otherwise ClassCastException is
    // thrown.
    return new RedeemPointsTransactionBinding((FrameLayout) root, view);
  }
}
