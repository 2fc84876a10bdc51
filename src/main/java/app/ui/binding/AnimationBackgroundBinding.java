/*
 * Holds typed references to the eight child views of one inflated header layout, so callers skip
 * repeated lookups. bind casts the given root to ConstraintLayout and resolves each child through
 * require, then hands them all to the constructor. The fields never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.R;

/** View binding of layout/animation_background.xml (the header of a detail sheet). */
public final class AnimationBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView animationWebview;

  @NonNull
  public final FrameLayout animationWebviewContainer;

  @NonNull
  public final ImageView backgroundBelowImage;

  @NonNull
  public final ImageView backgroundImageDim;

  @NonNull
  public final TextView fallbackText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView potImage;

  @NonNull
  public final TextView priceFallbackText;

  public AnimationBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView animationWebview, @NonNull FrameLayout animationWebviewContainer,
      @NonNull ImageView backgroundBelowImage, @NonNull ImageView backgroundImageDim,
      @NonNull TextView fallbackText, @NonNull ImageView logoImage, @NonNull ImageView potImage,
      @NonNull TextView priceFallbackText) {
    this.rootView = rootView;
    this.animationWebview = animationWebview;
    this.animationWebviewContainer = animationWebviewContainer;
    this.backgroundBelowImage = backgroundBelowImage;
    this.backgroundImageDim = backgroundImageDim;
    this.fallbackText = fallbackText;
    this.logoImage = logoImage;
    this.potImage = potImage;
    this.priceFallbackText = priceFallbackText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds an inflated animation_background layout; throws if one of its views is missing. */
  @NonNull
  public static AnimationBackgroundBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child lookup. After that, the first absent id in the listed
    // order is the one reported.
    return new AnimationBackgroundBinding((ConstraintLayout) rootView,
        require(rootView, R.id.animationWebview, WebView.class),
        require(rootView, R.id.animationWebviewContainer, FrameLayout.class),
        require(rootView, R.id.backgroundBelowImage, ImageView.class),
        require(rootView, R.id.backgroundImageDim, ImageView.class),
        require(rootView, R.id.fallbackText, TextView.class),
        require(rootView, R.id.logoImage, ImageView.class),
        require(rootView, R.id.potImage, ImageView.class),
        require(rootView, R.id.priceFallbackText, TextView.class));
  }

  private static <T extends View> T require(View root, int id, Class<T> type) {
    // findViewById also matches the root itself, so a root carrying one of these ids would be
    // returned as that child.
    View view = root.findViewById(id);
    if (view == null) {
      // The message uses the id's full resource name, in package:id/potImage form, so it names the
      // layout entry to check.
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(id));
    }
    // type.cast throws ClassCastException when the found view has another class, so a mismatched
    // widget in the layout fails here and not later.
    return type.cast(view);
  }
}
