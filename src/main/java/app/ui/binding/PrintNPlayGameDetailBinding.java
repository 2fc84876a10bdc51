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
import com.va.lottery.view.PrizeAmountView;
import com.va.lottery.view.header.DetailBackgroundHeaderView;
import com.va.lottery.view.table.TableRecyclerView;

/**
 * Binding for the print-and-play game detail screen. container and rootView are both
 * ConstraintLayout, so the top-level view comes from getRoot, not from container.
 */
public final class PrintNPlayGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  @NonNull
  public final ComposeView loyaltyGamesCard;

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
  public final TextView lastUpdatedTime;

  @NonNull
  public final FrameLayout linkedPrizeName;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final ImageView oddsContainer;

  @NonNull
  public final TextView oddsDivider;

  @NonNull
  public final LoadingButton overviewLabel;

  @NonNull
  public final CollapsingTextView pnpGameHowToPlayButton;

  @NonNull
  public final CloseButtonBinding pnpOverview;

  @NonNull
  public final PrizeAmountView printNPlayCloseButton;

  @NonNull
  public final TextView prizeAmount;

  @NonNull
  public final LoadingButton prizeLabel;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final NestedScrollView scanTicketButton;

  @NonNull
  public final TableRecyclerView scrollableContent;

  @NonNull
  public final TextView scrollview;

  @NonNull
  public final TextView table;

  @NonNull
  public final LinearLayout ticketPrice;

  /**
   * Views are matched to fields by position, and many share a type. There are seven TextViews,
   * four LinearLayouts, three ImageViews and three LoadingButtons, so a reorder compiles but binds
   * the wrong views. Field types follow the declarations, not the names. For example, scrollview
   * is a TextView and scanTicketButton a NestedScrollView.
   */
  public PrintNPlayGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBackgroundHeaderView backgroundHeader,
      @NonNull ComposeView composableLoyaltyGamesCard, @NonNull ConstraintLayout container,
      @NonNull ImageView exampleTicket, @NonNull TextView exampleTicketLabel,
      @NonNull LoadingButton findARetailerButton, @NonNull TextView gameOdds,
      @NonNull LinearLayout gameOddsContainer, @NonNull ImageView inverseSwoop,
      @NonNull TextView lastUpdatedTime, @NonNull FrameLayout linkedPrizeName,
      @NonNull LinearLayout loadingOverlay, @NonNull ImageView oddsContainer,
      @NonNull TextView oddsDivider, @NonNull LoadingButton overviewLabel,
      @NonNull CollapsingTextView pnpGameHowToPlayButton, @NonNull CloseButtonBinding pnpOverview,
      @NonNull PrizeAmountView printNPlayCloseButton, @NonNull TextView prizeAmount,
      @NonNull LoadingButton prizeLabel, @NonNull LinearLayout progressBar,
      @NonNull NestedScrollView scanTicketButton,
      @NonNull TableRecyclerView scrollableContent, @NonNull TextView scrollview,
      @NonNull TextView table, @NonNull LinearLayout ticketPrice) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    // The ComposeView argument composableLoyaltyGamesCard is stored under the shorter name
    // loyaltyGamesCard.
    this.loyaltyGamesCard = composableLoyaltyGamesCard;
    this.container = container;
    this.exampleTicket = exampleTicket;
    this.exampleTicketLabel = exampleTicketLabel;
    this.findARetailerButton = findARetailerButton;
    this.gameOdds = gameOdds;
    this.gameOddsContainer = gameOddsContainer;
    this.inverseSwoop = inverseSwoop;
    this.lastUpdatedTime = lastUpdatedTime;
    this.linkedPrizeName = linkedPrizeName;
    this.loadingOverlay = loadingOverlay;
    this.oddsContainer = oddsContainer;
    this.oddsDivider = oddsDivider;
    this.overviewLabel = overviewLabel;
    this.pnpGameHowToPlayButton = pnpGameHowToPlayButton;
    // pnpOverview is a nested CloseButtonBinding rather than a View. Reach its view through its
    // own getRoot.
    this.pnpOverview = pnpOverview;
    this.printNPlayCloseButton = printNPlayCloseButton;
    this.prizeAmount = prizeAmount;
    this.prizeLabel = prizeLabel;
    this.progressBar = progressBar;
    this.scanTicketButton = scanTicketButton;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.table = table;
    this.ticketPrice = ticketPrice;
  }

  /**
   * Returns the outer ConstraintLayout passed as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
