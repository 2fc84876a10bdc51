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
import com.va.lottery.view.table.TableRecyclerView;

/**
 * Holds the views of the scratcher game detail layout. Each field is set once in the constructor
 * and declared non-null.
 */
public final class ScratcherGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  /**
   * Its content comes from Compose and not from child views in the layout.
   */
  @NonNull
  public final ComposeView composableLoyaltyGamesCard;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView exampleTicket;

  @NonNull
  public final TextView exampleTicketLabel;

  @NonNull
  public final LoadingButton findARetailerButton;

  @NonNull
  public final TextView gameOdds;

  @NonNull
  public final LinearLayout gameOddsContainer;

  @NonNull
  public final ImageView inverseSwoop;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final LinearLayout oddsContainer;

  @NonNull
  public final ImageView oddsDivider;

  @NonNull
  public final TextView overviewLabel;

  @NonNull
  public final TableRecyclerView prizeTable;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final LoadingButton promotionLogo;

  /**
   * This is a nested binding, not a view. Reach the included layout's views through its own
   * fields.
   */
  @NonNull
  public final ScanTicketButtonBinding scanTicketButton;

  @NonNull
  public final LoadingButton scratcherGameCloseButton;

  @NonNull
  public final CollapsingTextView scratcherGameHowToPlayButton;

  @NonNull
  public final LinearLayout scratcherOverview;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final TextView scrollview;

  @NonNull
  public final TextView topPrizeClaimedMessage;

  @NonNull
  public final LinearLayout topPrizeOdds;

  /**
   * Every argument is required and stored as given, with no checks. Callers must pass the views in
   * this exact parameter order.
   */
  public ScratcherGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBackgroundHeaderView backgroundHeader,
      @NonNull ComposeView composableLoyaltyGamesCard, @NonNull ConstraintLayout container,
      @NonNull ImageView exampleTicket, @NonNull TextView exampleTicketLabel,
      @NonNull LoadingButton findARetailerButton, @NonNull TextView gameOdds,
      @NonNull LinearLayout gameOddsContainer, @NonNull ImageView inverseSwoop,
      @NonNull FrameLayout loadingOverlay, @NonNull LinearLayout oddsContainer,
      @NonNull ImageView oddsDivider, @NonNull TextView overviewLabel,
      @NonNull TableRecyclerView prizeTable, @NonNull ImageView progressBar,
      @NonNull LoadingButton promotionLogo, @NonNull ScanTicketButtonBinding scanTicketButton,
      @NonNull LoadingButton scratcherGameCloseButton,
      @NonNull CollapsingTextView scratcherGameHowToPlayButton,
      @NonNull LinearLayout scratcherOverview, @NonNull NestedScrollView scrollableContent,
      @NonNull TextView scrollview, @NonNull TextView topPrizeClaimedMessage,
      @NonNull LinearLayout topPrizeOdds) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.composableLoyaltyGamesCard = composableLoyaltyGamesCard;
    this.container = container;
    this.exampleTicket = exampleTicket;
    this.exampleTicketLabel = exampleTicketLabel;
    this.findARetailerButton = findARetailerButton;
    this.gameOdds = gameOdds;
    this.gameOddsContainer = gameOddsContainer;
    this.inverseSwoop = inverseSwoop;
    this.loadingOverlay = loadingOverlay;
    this.oddsContainer = oddsContainer;
    this.oddsDivider = oddsDivider;
    this.overviewLabel = overviewLabel;
    this.prizeTable = prizeTable;
    this.progressBar = progressBar;
    this.promotionLogo = promotionLogo;
    this.scanTicketButton = scanTicketButton;
    this.scratcherGameCloseButton = scratcherGameCloseButton;
    this.scratcherGameHowToPlayButton = scratcherGameHowToPlayButton;
    this.scratcherOverview = scratcherOverview;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.topPrizeClaimedMessage = topPrizeClaimedMessage;
    this.topPrizeOdds = topPrizeOdds;
  }

  /**
   * Returns the outermost ConstraintLayout that was passed in as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
