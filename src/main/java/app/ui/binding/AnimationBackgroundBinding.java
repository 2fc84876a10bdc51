package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only backgroundBelowImage and backgroundImageDim are kept as fields. They and the
 * ConstraintLayout root are the only views reachable through this binding.
 */
public final class AnimationBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundBelowImage;

  @NonNull
  public final ImageView backgroundImageDim;

  public AnimationBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView animationWebview, @NonNull ConstraintLayout animationWebviewContainer,
      @NonNull ImageView backgroundBelowImage, @NonNull ImageView backgroundContainer,
      @NonNull ImageView backgroundImage, @NonNull ImageView backgroundImageDim,
      @NonNull TextView backgroundImageFade, @NonNull ImageView fallbackText,
      @NonNull TextView logo, @NonNull ImageView priceFallbackText) {
    this.rootView = rootView;
    this.backgroundBelowImage = backgroundBelowImage;
    this.backgroundImageDim = backgroundImageDim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
