/*
 * Holds final references to the views of a game detail layout, so callers use fields instead of
 * lookups. The constructor stores each argument unchanged and does no checks, and getRoot returns
 * rootView as the top of the hierarchy. One member, closeButtonContainer, is a nested binding
 * whose own fields reach the included close button's views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.view.CollapsingTextView;
import com.va.lottery.view.LoadingButton;
import com.va.lottery.view.header.DetailBackgroundHeaderView;

/**
 * Implements ViewBinding, whose only required method is getRoot, so this class can be passed
 * wherever a ViewBinding is expected.
 */
public final class GameDetailBinding implements ViewBinding {
  /**
   * Top of the view hierarchy and the value getRoot returns on every call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  @NonNull
  public final TextView balance;

  /**
   * A ComposeView, so its content comes from Compose rather than from child views in the layout.
   */
  @NonNull
  public final ComposeView composableLoyaltyGamesCard;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView drawUpdateLabelTitle;

  @NonNull
  public final LinearLayout favoritesButton;

  @NonNull
  public final ImageView favoritesIcon;

  @NonNull
  public final TextView favoritesText;

  @NonNull
  public final TextView gameOdds;

  @NonNull
  public final LinearLayout gameOddsContainer;

  @NonNull
  public final TextView gameOddsTitle;

  @NonNull
  public final ImageView inverseSwoop;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final LinearLayout oddsContainer;

  @NonNull
  public final ImageView oddsDivider;

  @NonNull
  public final TextView updateTimeTitle;

  /**
   * One of two LoadingButton fields here, together with viewButton.
   */
  @NonNull
  public final LoadingButton playGameButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView topPrizeOdds;

  @NonNull
  public final LinearLayout topPrizeOddsContainer;

  @NonNull
  public final TextView statusLabel;

  /**
   * A nested binding rather than a view; reach the close button's views through its fields.
   */
  @NonNull
  public final CloseButtonBinding closeButtonContainer;

  /**
   * Typed as the custom CollapsingTextView, unlike the plain TextView title fields
   * drawUpdateLabelTitle and updateTimeTitle.
   */
  @NonNull
  public final CollapsingTextView updateTimeLabel;

  /**
   * A LoadingButton field named viewButton. It is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LoadingButton viewButton;

  public GameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBackgroundHeaderView backgroundHeader, @NonNull TextView balance,
      @NonNull ComposeView composableLoyaltyGamesCard, @NonNull ConstraintLayout container,
      @NonNull TextView drawUpdateLabelTitle, @NonNull LinearLayout favoritesButton,
      @NonNull ImageView favoritesIcon, @NonNull TextView favoritesText,
      @NonNull TextView gameOdds, @NonNull LinearLayout gameOddsContainer,
      @NonNull TextView gameOddsTitle, @NonNull ImageView inverseSwoop,
      @NonNull FrameLayout loadingOverlay, @NonNull LinearLayout oddsContainer,
      @NonNull ImageView oddsDivider, @NonNull TextView updateTimeTitle,
      @NonNull LoadingButton playGameButton, @NonNull TextView price,
      @NonNull LinearLayout scrollableContent, @NonNull NestedScrollView scrollview,
      @NonNull TextView topPrizeOdds, @NonNull LinearLayout topPrizeOddsContainer,
      @NonNull TextView statusLabel, @NonNull CloseButtonBinding closeButtonContainer,
      @NonNull CollapsingTextView updateTimeLabel, @NonNull LoadingButton viewButton) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.balance = balance;
    this.composableLoyaltyGamesCard = composableLoyaltyGamesCard;
    this.container = container;
    this.drawUpdateLabelTitle = drawUpdateLabelTitle;
    this.favoritesButton = favoritesButton;
    this.favoritesIcon = favoritesIcon;
    this.favoritesText = favoritesText;
    this.gameOdds = gameOdds;
    this.gameOddsContainer = gameOddsContainer;
    this.gameOddsTitle = gameOddsTitle;
    this.inverseSwoop = inverseSwoop;
    this.loadingOverlay = loadingOverlay;
    this.oddsContainer = oddsContainer;
    this.oddsDivider = oddsDivider;
    this.updateTimeTitle = updateTimeTitle;
    this.playGameButton = playGameButton;
    this.price = price;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.topPrizeOdds = topPrizeOdds;
    this.topPrizeOddsContainer = topPrizeOddsContainer;
    this.statusLabel = statusLabel;
    this.closeButtonContainer = closeButtonContainer;
    this.updateTimeLabel = updateTimeLabel;
    this.viewButton = viewButton;
  }

  /**
   * Always returns the rootView passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
