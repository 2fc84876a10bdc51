package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** A view binding containing references and accessor methods to views of a layout. */
public final class FeatureFlagDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composableFeatureFlagDetail;

  public FeatureFlagDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableFeatureFlagDetail) {
    this.rootView = rootView;
    this.composableFeatureFlagDetail = composableFeatureFlagDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
