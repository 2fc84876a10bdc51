package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class RedeemPointsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView redeemPoints;

  /**
   * composableRedeemPoints is stored as redeemPoints. getRoot returns the enclosing FrameLayout,
   * not this ComposeView.
   */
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
}
