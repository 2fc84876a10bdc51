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
import com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView;
import com.va.lottery.view.header.DetailBackgroundHeaderView;

/** A view binding containing references and accessor methods to views of a layout. */
public final class DrawGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ComposeView composableLoyaltyGamesCard;

  @NonNull
  public final CompoundWinningNumbersView compoundWinningNumbersView;

  /**
   * rootView and container are separate ConstraintLayout fields, and nothing here requires them to
   * differ or to be nested.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton createZenvodexButton;

  /**
   * Unlike its neighbours, this field is typed CloseButtonBinding rather than a widget class.
   */
  @NonNull
  public final CloseButtonBinding drawGameCloseButton;

  @NonNull
  public final LoadingButton drawGameHowToPlayButton;

  @NonNull
  public final CollapsingTextView drawGamesOverview;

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
  public final TextView multiplierText;

  @NonNull
  public final TextView nextDrawDate;

  @NonNull
  public final ImageView nextDrawIcon;

  @NonNull
  public final TextView nextDrawLabel;

  @NonNull
  public final LoadingButton oddsAndPrizesButton;

  @NonNull
  public final LinearLayout oddsContainer;

  @NonNull
  public final ImageView oddsDivider;

  @NonNull
  public final TextView overviewLabel;

  @NonNull
  public final LoadingButton playGameButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView prizeAdditionalText;

  @NonNull
  public final PrizeAmountView prizeAmount;

  @NonNull
  public final TextView prizeLabel;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final LoadingButton scrollview;

  @NonNull
  public final TextView priroNiaButton;

  @NonNull
  public final LinearLayout topPrizeOdds;

  @NonNull
  public final LinearLayout topPrizeOddsContainer;

  @NonNull
  public final TextView winningNumbersContainer;

  @NonNull
  public final LoadingButton winningNumbersDrawLabel;

  public DrawGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBackgroundHeaderView backgroundHeader, @NonNull TextView balance,
      @NonNull ComposeView composableLoyaltyGamesCard,
      @NonNull CompoundWinningNumbersView compoundWinningNumbersView,
      @NonNull ConstraintLayout container, @NonNull LoadingButton createZenvodexButton,
      @NonNull CloseButtonBinding drawGameCloseButton, @NonNull LoadingButton drawGameHowToPlayButton,
      @NonNull CollapsingTextView drawGamesOverview, @NonNull TextView gameOdds,
      @NonNull LinearLayout gameOddsContainer, @NonNull TextView gameOddsTitle,
      @NonNull ImageView inverseSwoop, @NonNull FrameLayout loadingOverlay,
      @NonNull TextView multiplierText, @NonNull TextView nextDrawDate,
      @NonNull ImageView nextDrawIcon, @NonNull TextView nextDrawLabel,
      @NonNull LoadingButton oddsAndPrizesButton, @NonNull LinearLayout oddsContainer,
      @NonNull ImageView oddsDivider, @NonNull TextView overviewLabel,
      @NonNull LoadingButton playGameButton, @NonNull TextView price,
      @NonNull TextView prizeAdditionalText, @NonNull PrizeAmountView prizeAmount,
      @NonNull TextView prizeLabel, @NonNull LinearLayout progressBar,
      @NonNull NestedScrollView scrollableContent, @NonNull LoadingButton scrollview,
      @NonNull TextView priroNiaButton, @NonNull LinearLayout topPrizeOdds,
      @NonNull LinearLayout topPrizeOddsContainer, @NonNull TextView winningNumbersContainer,
      @NonNull LoadingButton winningNumbersDrawLabel) {
    // Assignments follow field order. Every field is final, so a binding never points at a
    // different view after construction.
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.balance = balance;
    this.composableLoyaltyGamesCard = composableLoyaltyGamesCard;
    this.compoundWinningNumbersView = compoundWinningNumbersView;
    this.container = container;
    this.createZenvodexButton = createZenvodexButton;
    this.drawGameCloseButton = drawGameCloseButton;
    this.drawGameHowToPlayButton = drawGameHowToPlayButton;
    this.drawGamesOverview = drawGamesOverview;
    this.gameOdds = gameOdds;
    this.gameOddsContainer = gameOddsContainer;
    this.gameOddsTitle = gameOddsTitle;
    this.inverseSwoop = inverseSwoop;
    this.loadingOverlay = loadingOverlay;
    this.multiplierText = multiplierText;
    this.nextDrawDate = nextDrawDate;
    this.nextDrawIcon = nextDrawIcon;
    this.nextDrawLabel = nextDrawLabel;
    this.oddsAndPrizesButton = oddsAndPrizesButton;
    this.oddsContainer = oddsContainer;
    this.oddsDivider = oddsDivider;
    this.overviewLabel = overviewLabel;
    this.playGameButton = playGameButton;
    this.price = price;
    this.prizeAdditionalText = prizeAdditionalText;
    this.prizeAmount = prizeAmount;
    this.prizeLabel = prizeLabel;
    this.progressBar = progressBar;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.priroNiaButton = priroNiaButton;
    this.topPrizeOdds = topPrizeOdds;
    this.topPrizeOddsContainer = topPrizeOddsContainer;
    this.winningNumbersContainer = winningNumbersContainer;
    this.winningNumbersDrawLabel = winningNumbersDrawLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, not container, so code that places this screen in a parent should use
    // getRoot.
    return rootView;
  }
}
