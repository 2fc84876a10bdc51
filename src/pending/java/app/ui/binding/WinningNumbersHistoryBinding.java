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

/**
 * Holds the views of the winning-numbers history layout. Each field is assigned once in the
 * constructor and declared non-null.
 */
public final class WinningNumbersHistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TopCropImageView collapsedHeaderGradient;

  /**
   * A ComposeView, so its content is set through Compose.
   */
  @NonNull
  public final ComposeView collapsingToolbarLayout;

  @NonNull
  public final ScrollAwareCoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout errorScreen;

  @NonNull
  public final TextView filterContainer;

  @NonNull
  public final LinearLayout loadingScreen;

  /**
   * This is the platform android.widget.Toolbar, not the AppCompat one.
   */
  @NonNull
  public final Toolbar logoContainer;

  @NonNull
  public final AppBarLayout logoFallbackText;

  @NonNull
  public final TextView nextDrawContainer;

  @NonNull
  public final TopCropImageView winningNumbersHistoryToolbar;

  @NonNull
  public final RecyclerView wnDetailsAppBarLayout;

  @NonNull
  public final LoadingButton wnDetailsFilterLabel;

  @NonNull
  public final ImageView wnDetailsGradient;

  @NonNull
  public final LinearLayout wnDetailsRecycler;

  @NonNull
  public final LinearLayoutCompat wnDetailsSearchButton;

  @NonNull
  public final ImageView wnGradientFade;

  @NonNull
  public final ImageView wnGradientFadeOverlay;

  @NonNull
  public final TextView wnHistoryHeaderTextContainer;

  @NonNull
  public final TextView wnHistoryHeroImage;

  @NonNull
  public final TextView wnHistoryLogoImage;

  /**
   * A shimmer container from the Facebook shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout wnHistoryNextDrawDate;

  /**
   * Takes 22 required arguments and stores them without checks. Several share a type (TextView,
   * ImageView, TopCropImageView), so swapped arguments would still compile. Keep the call in
   * parameter order.
   */
  public WinningNumbersHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TopCropImageView collapsedHeaderGradient,
      @NonNull ComposeView collapsingToolbarLayout,
      @NonNull ScrollAwareCoordinatorLayout coordinatorLayout, @NonNull FrameLayout errorScreen,
      @NonNull TextView filterContainer, @NonNull LinearLayout loadingScreen,
      @NonNull Toolbar logoContainer, @NonNull AppBarLayout logoFallbackText,
      @NonNull TextView nextDrawContainer,
      @NonNull TopCropImageView winningNumbersHistoryToolbar,
      @NonNull RecyclerView wnDetailsAppBarLayout, @NonNull LoadingButton wnDetailsFilterLabel,
      @NonNull ImageView wnDetailsGradient, @NonNull LinearLayout wnDetailsRecycler,
      @NonNull LinearLayoutCompat wnDetailsSearchButton, @NonNull ImageView wnGradientFade,
      @NonNull ImageView wnGradientFadeOverlay, @NonNull TextView wnHistoryHeaderTextContainer,
      @NonNull TextView wnHistoryHeroImage, @NonNull TextView wnHistoryLogoImage,
      @NonNull ShimmerFrameLayout wnHistoryNextDrawDate) {
    this.rootView = rootView;
    this.collapsedHeaderGradient = collapsedHeaderGradient;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.errorScreen = errorScreen;
    this.filterContainer = filterContainer;
    this.loadingScreen = loadingScreen;
    this.logoContainer = logoContainer;
    this.logoFallbackText = logoFallbackText;
    this.nextDrawContainer = nextDrawContainer;
    this.winningNumbersHistoryToolbar = winningNumbersHistoryToolbar;
    this.wnDetailsAppBarLayout = wnDetailsAppBarLayout;
    this.wnDetailsFilterLabel = wnDetailsFilterLabel;
    this.wnDetailsGradient = wnDetailsGradient;
    this.wnDetailsRecycler = wnDetailsRecycler;
    this.wnDetailsSearchButton = wnDetailsSearchButton;
    this.wnGradientFade = wnGradientFade;
    this.wnGradientFadeOverlay = wnGradientFadeOverlay;
    this.wnHistoryHeaderTextContainer = wnHistoryHeaderTextContainer;
    this.wnHistoryHeroImage = wnHistoryHeroImage;
    this.wnHistoryLogoImage = wnHistoryLogoImage;
    this.wnHistoryNextDrawDate = wnHistoryNextDrawDate;
  }

  /**
   * Returns the CoordinatorLayout given as rootView, which is the outermost view of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
