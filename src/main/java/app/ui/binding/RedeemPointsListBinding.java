package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class RedeemPointsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView redeemPointsList;

  /**
   * composableRedeemPointsList is stored as redeemPointsList. getRoot returns the enclosing
   * FrameLayout, not this ComposeView.
   */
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
}
