package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The only view exposed here is the FrameLayout root, which getRoot returns.
 */
public final class RedeemPointsTransactionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RedeemPointsTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableRedeemPointsTransaction) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
