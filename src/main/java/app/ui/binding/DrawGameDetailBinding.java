/*
 * Binds an already-inflated draw game detail tree. bind takes an existing root, looks up each
 * required descendant in the same order as the fields are declared, and only then constructs the
 * binding. No inflate method is present, so the caller inflates the layout and passes its root in,
 * and that root must be a ConstraintLayout. The close button child is found as a plain FrameLayout
 * and wrapped in a CloseButtonBinding, while every other child is stored exactly as found. The
 * first missing child aborts with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.CollapsingTextView;
import com.va.lottery.view.LoadingButton;
import com.va.lottery.view.PrizeAmountView;
import com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView;
import com.va.lottery.view.header.DetailBackgroundHeaderView;

/** A view binding containing references and accessor methods to views of a layout. */
public final class DrawGameDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and what getRoot returns. It is a different
   * object from the container field, which is a descendant found by id and so can never be the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  @NonNull
  public final TextView balance;

  /**
   * Holds only the host view for Compose content; nothing in this class sets that content.
   */
  @NonNull
  public final ComposeView composableLoyaltyGamesCard;

  @NonNull
  public final CompoundWinningNumbersView compoundWinningNumbersView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton createZenvodexButton;

  /**
   * A whole binding rather than a view; bind builds it from the single FrameLayout found under
   * drawGameCloseButton.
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

  /**
   * Typed LinearLayout despite its name. The view under progressBar must be a LinearLayout or
   * subclass, or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * scrollableContent and scrollview are both NestedScrollView but come from separate ids, so they
   * are two distinct views.
   */
  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LoadingButton priroNiaButton;

  @NonNull
  public final LinearLayout topPrizeOdds;

  @NonNull
  public final LinearLayout topPrizeOddsContainer;

  @NonNull
  public final TextView winningNumbersContainer;

  /**
   * Typed LoadingButton while winningNumbersContainer is a TextView. bind assigns whatever view
   * sits under each id to these declared types, so the layout must use matching classes.
   */
  @NonNull
  public final LoadingButton winningNumbersDrawLabel;

  @NonNull
  public final ImageView swoop;

  @NonNull
  public final TextView nextDrawTime2;

  @NonNull
  public final TextView taglineLabel;

  @NonNull
  public final TextView winningNumbersDescription;

  /**
   * Stores references only, with no lookups or checks. bind is the path that ensures every
   * argument was actually found in the layout.
   */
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
      @NonNull NestedScrollView scrollableContent, @NonNull NestedScrollView scrollview,
      @NonNull LoadingButton priroNiaButton, @NonNull LinearLayout topPrizeOdds,
      @NonNull LinearLayout topPrizeOddsContainer, @NonNull TextView winningNumbersContainer,
      @NonNull LoadingButton winningNumbersDrawLabel, @NonNull ImageView swoop,
      @NonNull TextView nextDrawTime2, @NonNull TextView taglineLabel,
      @NonNull TextView winningNumbersDescription) {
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
    this.swoop = swoop;
    this.nextDrawTime2 = nextDrawTime2;
    this.taglineLabel = taglineLabel;
    this.winningNumbersDescription = winningNumbersDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs rootView already inflated from the matching layout. bind does not inflate, attach or
   * change any view; it only finds and casts them.
   */
  @NonNull
  public static DrawGameDetailBinding bind(@NonNull View rootView) {
    // Same labeled-block pattern: id is overwritten before each lookup, so its value after a break
    // identifies the view that failed.
    int id;
    missingId: {
      id = R.id.backgroundHeader;
      // findChildViewById searches only descendants of rootView and returns null when rootView is
      // not a ViewGroup. With a non-ViewGroup root, this first check already fails and the message
      // names backgroundHeader.
      DetailBackgroundHeaderView backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      id = R.id.composableLoyaltyGamesCard;
      ComposeView composableLoyaltyGamesCard = ViewBindings.findChildViewById(rootView, id);
      if (composableLoyaltyGamesCard == null) {
        break missingId;
      }
      id = R.id.compoundWinningNumbersView;
      CompoundWinningNumbersView compoundWinningNumbersView = ViewBindings.findChildViewById(rootView, id);
      if (compoundWinningNumbersView == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.createZenvodexButton;
      LoadingButton createZenvodexButton = ViewBindings.findChildViewById(rootView, id);
      if (createZenvodexButton == null) {
        break missingId;
      }
      id = R.id.drawGameCloseButton;
      // Looked up as a FrameLayout, not through a nested bind call. The CloseButtonBinding is
      // created only in the return statement, once every later check has also passed.
      FrameLayout drawGameCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (drawGameCloseButton == null) {
        break missingId;
      }
      id = R.id.drawGameHowToPlayButton;
      LoadingButton drawGameHowToPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (drawGameHowToPlayButton == null) {
        break missingId;
      }
      id = R.id.drawGamesOverview;
      CollapsingTextView drawGamesOverview = ViewBindings.findChildViewById(rootView, id);
      if (drawGamesOverview == null) {
        break missingId;
      }
      id = R.id.gameOdds;
      TextView gameOdds = ViewBindings.findChildViewById(rootView, id);
      if (gameOdds == null) {
        break missingId;
      }
      id = R.id.gameOddsContainer;
      LinearLayout gameOddsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameOddsContainer == null) {
        break missingId;
      }
      id = R.id.gameOddsTitle;
      TextView gameOddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameOddsTitle == null) {
        break missingId;
      }
      id = R.id.inverseSwoop;
      ImageView inverseSwoop = ViewBindings.findChildViewById(rootView, id);
      if (inverseSwoop == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      id = R.id.multiplierText;
      TextView multiplierText = ViewBindings.findChildViewById(rootView, id);
      if (multiplierText == null) {
        break missingId;
      }
      id = R.id.nextDrawDate;
      TextView nextDrawDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDrawDate == null) {
        break missingId;
      }
      id = R.id.nextDrawIcon;
      ImageView nextDrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDrawIcon == null) {
        break missingId;
      }
      id = R.id.nextDrawLabel;
      TextView nextDrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextDrawLabel == null) {
        break missingId;
      }
      id = R.id.oddsAndPrizesButton;
      LoadingButton oddsAndPrizesButton = ViewBindings.findChildViewById(rootView, id);
      if (oddsAndPrizesButton == null) {
        break missingId;
      }
      id = R.id.oddsContainer;
      LinearLayout oddsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oddsContainer == null) {
        break missingId;
      }
      id = R.id.oddsDivider;
      ImageView oddsDivider = ViewBindings.findChildViewById(rootView, id);
      if (oddsDivider == null) {
        break missingId;
      }
      // This id, like prize_amount and prize_label, uses underscores unlike the others. Each R.id
      // name must match the layout's id exactly, whatever the field is called.
      id = R.id.overview_label;
      TextView overviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (overviewLabel == null) {
        break missingId;
      }
      id = R.id.playGameButton;
      LoadingButton playGameButton = ViewBindings.findChildViewById(rootView, id);
      if (playGameButton == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.prizeAdditionalText;
      TextView prizeAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (prizeAdditionalText == null) {
        break missingId;
      }
      id = R.id.prize_amount;
      PrizeAmountView prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }
      id = R.id.prize_label;
      TextView prizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLabel == null) {
        break missingId;
      }
      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scrollableContent;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }
      // Checked after scrollableContent. If both scroll views are missing, the message names
      // scrollableContent, the earlier one.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }
      id = R.id.priroNiaButton;
      LoadingButton priroNiaButton = ViewBindings.findChildViewById(rootView, id);
      if (priroNiaButton == null) {
        break missingId;
      }
      id = R.id.topPrizeOdds;
      LinearLayout topPrizeOdds = ViewBindings.findChildViewById(rootView, id);
      if (topPrizeOdds == null) {
        break missingId;
      }
      id = R.id.topPrizeOddsContainer;
      LinearLayout topPrizeOddsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPrizeOddsContainer == null) {
        break missingId;
      }
      id = R.id.winningNumbersContainer;
      TextView winningNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (winningNumbersContainer == null) {
        break missingId;
      }
      id = R.id.winningNumbersDrawLabel;
      LoadingButton winningNumbersDrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (winningNumbersDrawLabel == null) {
        break missingId;
      }
      id = R.id.swoop;
      ImageView swoop = ViewBindings.findChildViewById(rootView, id);
      if (swoop == null) {
        break missingId;
      }
      id = R.id.nextDrawTime2;
      TextView nextDrawTime2 = ViewBindings.findChildViewById(rootView, id);
      if (nextDrawTime2 == null) {
        break missingId;
      }
      id = R.id.taglineLabel;
      TextView taglineLabel = ViewBindings.findChildViewById(rootView, id);
      if (taglineLabel == null) {
        break missingId;
      }
      id = R.id.winningNumbersDescription;
      TextView winningNumbersDescription = ViewBindings.findChildViewById(rootView, id);
      if (winningNumbersDescription == null) {
        break missingId;
      }
      // The include's id replaces close_button's root id, so that root is the close button.
      return new DrawGameDetailBinding((ConstraintLayout) rootView, backgroundHeader, balance, composableLoyaltyGamesCard, compoundWinningNumbersView, container, createZenvodexButton, new CloseButtonBinding(drawGameCloseButton, drawGameCloseButton), drawGameHowToPlayButton, drawGamesOverview, gameOdds, gameOddsContainer, gameOddsTitle, inverseSwoop, loadingOverlay, multiplierText, nextDrawDate, nextDrawIcon, nextDrawLabel, oddsAndPrizesButton, oddsContainer, oddsDivider, overviewLabel, playGameButton, price, prizeAdditionalText, prizeAmount, prizeLabel, progressBar, scrollableContent, scrollview, priroNiaButton, topPrizeOdds, topPrizeOddsContainer, winningNumbersContainer, winningNumbersDrawLabel, swoop, nextDrawTime2, taglineLabel, winningNumbersDescription);
    }
    // Example: if winningNumbersDescription is the only missing view, every earlier lookup
    // succeeds and id holds R.id.winningNumbersDescription. The message then reads "Missing
    // required view with ID: " followed by that id's full resource name, and no partly built
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
