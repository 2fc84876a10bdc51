/*
 * Keeps final references to eight views of a winning-numbers prize layout, and getRoot returns the
 * CoordinatorLayout root. The constructor stores its arguments unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.TopCropImageView;

public final class WinningNumbersPrizeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A ComposeView, so its content is set through Compose rather than through child views.
   */
  @NonNull
  public final ComposeView errorScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopCropImageView topHeaderGradient;

  /**
   * The platform android.widget.Toolbar, not the AppCompat class.
   */
  @NonNull
  public final Toolbar winningNumbersPrizeToolbar;

  @NonNull
  public final RecyclerView winningNumbersRecyclerView;

  @NonNull
  public final TextView wnPrizeDetailLogoFallbackName;

  @NonNull
  public final ImageView wnPrizeDetailLogoImage;

  /**
   * No checks happen here; every argument, null included, is stored as given.
   */
  public WinningNumbersPrizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView errorScreen, @NonNull ProgressBar progressBar,
      @NonNull TopCropImageView topHeaderGradient, @NonNull Toolbar winningNumbersPrizeToolbar,
      @NonNull RecyclerView winningNumbersRecyclerView,
      @NonNull TextView wnPrizeDetailLogoFallbackName,
      @NonNull ImageView wnPrizeDetailLogoImage) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.progressBar = progressBar;
    this.topHeaderGradient = topHeaderGradient;
    this.winningNumbersPrizeToolbar = winningNumbersPrizeToolbar;
    this.winningNumbersRecyclerView = winningNumbersRecyclerView;
    this.wnPrizeDetailLogoFallbackName = wnPrizeDetailLogoFallbackName;
    this.wnPrizeDetailLogoImage = wnPrizeDetailLogoImage;
  }

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
