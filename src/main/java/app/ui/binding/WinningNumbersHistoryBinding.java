/*
 * Keeps final references to the views of a winning-numbers history layout whose CoordinatorLayout
 * root is returned by getRoot. The constructor stores all twenty-two arguments unchanged. Most
 * fields are views, but loadingNextDraw is a nested binding. Two names ending in Container,
 * nextDrawContainer and wnHistoryHeaderTextContainer, are typed as TextView, so go by each field's
 * declared type rather than its name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.va.lottery.view.LoadingButton;
import com.va.lottery.view.TopCropImageView;

public final class WinningNumbersHistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * One of two TopCropImageView fields; headerBackground is the other.
   */
  @NonNull
  public final TopCropImageView collapsedHeaderGradient;

  /**
   * A ComposeView, so this part of the screen is drawn by Compose content set on it.
   */
  @NonNull
  public final ComposeView taltaNoView;

  /**
   * A nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final LoadingNextDrawBinding loadingNextDraw;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final TextView logoFallbackText;

  @NonNull
  public final LinearLayout loadingScreen;

  /**
   * The platform android.widget.Toolbar, not the AppCompat Toolbar used in WebViewBinding.
   */
  @NonNull
  public final Toolbar wnHistoryToolbar;

  @NonNull
  public final AppBarLayout wnDetailsAppBarLayout;

  /**
   * Declared as TextView, so only TextView methods apply here.
   */
  @NonNull
  public final TextView nextDrawContainer;

  @NonNull
  public final TopCropImageView headerBackground;

  @NonNull
  public final RecyclerView wnDetailsRecycler;

  @NonNull
  public final LoadingButton wnDetailsSearchButton;

  @NonNull
  public final ImageView wnDetailsGradient;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * LinearLayoutCompat from AppCompat, unlike the platform LinearLayout fields here.
   */
  @NonNull
  public final LinearLayoutCompat headerInfoContainer;

  @NonNull
  public final ImageView wnGradientFade;

  @NonNull
  public final ImageView wnHistoryLogoImage;

  @NonNull
  public final TextView wnHistoryHeaderTextContainer;

  @NonNull
  public final TextView wnHistoryTintedLabel;

  @NonNull
  public final TextView wnHistoryPrizeText;

  /**
   * ShimmerFrameLayout from the Shimmer library; loadingScreen is a separate LinearLayout field.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  public WinningNumbersHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TopCropImageView collapsedHeaderGradient,
      @NonNull ComposeView taltaNoView,
      @NonNull LoadingNextDrawBinding loadingNextDraw, @NonNull FrameLayout logoContainer,
      @NonNull TextView logoFallbackText, @NonNull LinearLayout loadingScreen,
      @NonNull Toolbar wnHistoryToolbar, @NonNull AppBarLayout wnDetailsAppBarLayout,
      @NonNull TextView nextDrawContainer,
      @NonNull TopCropImageView headerBackground,
      @NonNull RecyclerView wnDetailsRecycler, @NonNull LoadingButton wnDetailsSearchButton,
      @NonNull ImageView wnDetailsGradient, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayoutCompat headerInfoContainer, @NonNull ImageView wnGradientFade,
      @NonNull ImageView wnHistoryLogoImage, @NonNull TextView wnHistoryHeaderTextContainer,
      @NonNull TextView wnHistoryTintedLabel, @NonNull TextView wnHistoryPrizeText,
      @NonNull ShimmerFrameLayout loadingShimmer) {
    this.rootView = rootView;
    this.collapsedHeaderGradient = collapsedHeaderGradient;
    this.taltaNoView = taltaNoView;
    this.loadingNextDraw = loadingNextDraw;
    this.logoContainer = logoContainer;
    this.logoFallbackText = logoFallbackText;
    this.loadingScreen = loadingScreen;
    this.wnHistoryToolbar = wnHistoryToolbar;
    this.wnDetailsAppBarLayout = wnDetailsAppBarLayout;
    this.nextDrawContainer = nextDrawContainer;
    this.headerBackground = headerBackground;
    this.wnDetailsRecycler = wnDetailsRecycler;
    this.wnDetailsSearchButton = wnDetailsSearchButton;
    this.wnDetailsGradient = wnDetailsGradient;
    this.headerContainer = headerContainer;
    this.headerInfoContainer = headerInfoContainer;
    this.wnGradientFade = wnGradientFade;
    this.wnHistoryLogoImage = wnHistoryLogoImage;
    this.wnHistoryHeaderTextContainer = wnHistoryHeaderTextContainer;
    this.wnHistoryTintedLabel = wnHistoryTintedLabel;
    this.wnHistoryPrizeText = wnHistoryPrizeText;
    this.loadingShimmer = loadingShimmer;
  }

  /**
   * Returns the CoordinatorLayout root given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
