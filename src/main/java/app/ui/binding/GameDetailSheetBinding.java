package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.R;

/** View binding of layout/game_detail_sheet.xml (the game detail sheets). */
public final class GameDetailSheetBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.va.lottery.view.header.DetailBackgroundHeaderView backgroundHeader;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollview;

  @NonNull
  public final android.widget.LinearLayout scrollableContent;

  @NonNull
  public final android.widget.ImageView swoop;

  @NonNull
  public final android.widget.LinearLayout detailCard;

  @NonNull
  public final android.widget.ImageView nextDrawIcon;

  @NonNull
  public final android.widget.TextView nextDrawLabel;

  @NonNull
  public final android.widget.TextView nextDrawDate;

  @NonNull
  public final android.widget.TextView prizeLabel;

  @NonNull
  public final com.va.lottery.view.PrizeAmountView prizeAmount;

  @NonNull
  public final android.widget.TextView prizeAdditionalText;

  @NonNull
  public final android.widget.TextView taglineLabel;

  @NonNull
  public final android.widget.TextView balance;

  @NonNull
  public final com.va.lottery.view.LoadingButton playGameButton;

  @NonNull
  public final com.va.lottery.view.LoadingButton secondaryButton;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView favoriteButton;

  @NonNull
  public final android.widget.LinearLayout oddsContainer;

  @NonNull
  public final android.widget.LinearLayout gameOddsContainer;

  @NonNull
  public final android.widget.TextView gameOddsTitle;

  @NonNull
  public final android.widget.TextView gameOdds;

  @NonNull
  public final android.widget.LinearLayout topPrizeOdds;

  @NonNull
  public final android.widget.TextView topPrizeOddsTitle;

  @NonNull
  public final android.widget.TextView topPrizeOddsValue;

  @NonNull
  public final android.widget.LinearLayout topPrizeOddsContainer;

  @NonNull
  public final android.widget.TextView winningNumbersContainer;

  @NonNull
  public final com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView compoundWinningNumbersView;

  @NonNull
  public final android.widget.TextView winningNumbersDescription;

  @NonNull
  public final android.widget.TextView overviewLabel;

  @NonNull
  public final android.widget.TextView overviewText;

  @NonNull
  public final android.widget.ImageView exampleTicketImage;

  @NonNull
  public final android.widget.TextView prizeTableTitle;

  @NonNull
  public final com.va.lottery.view.table.TableRecyclerView prizeTable;

  @NonNull
  public final com.va.lottery.view.LoadingButton howToPlayButton;

  @NonNull
  public final com.va.lottery.view.LoadingButton oddsAndPrizesButton;

  @NonNull
  public final com.va.lottery.view.LoadingButton priroNiaButton;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composableLoyaltyGamesCard;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.FrameLayout loadingOverlay;

  private GameDetailSheetBinding(@NonNull View root) {
    this.container = require(root, R.id.container, android.widget.FrameLayout.class);
    this.backgroundHeader = require(root, R.id.backgroundHeader, com.va.lottery.view.header.DetailBackgroundHeaderView.class);
    this.scrollview = require(root, R.id.scrollview, androidx.core.widget.NestedScrollView.class);
    this.scrollableContent = require(root, R.id.scrollableContent, android.widget.LinearLayout.class);
    this.swoop = require(root, R.id.swoop, android.widget.ImageView.class);
    this.detailCard = require(root, R.id.detailCard, android.widget.LinearLayout.class);
    this.nextDrawIcon = require(root, R.id.nextDrawIcon, android.widget.ImageView.class);
    this.nextDrawLabel = require(root, R.id.nextDrawLabel, android.widget.TextView.class);
    this.nextDrawDate = require(root, R.id.nextDrawDate, android.widget.TextView.class);
    this.prizeLabel = require(root, R.id.prizeLabel, android.widget.TextView.class);
    this.prizeAmount = require(root, R.id.prizeAmount, com.va.lottery.view.PrizeAmountView.class);
    this.prizeAdditionalText = require(root, R.id.prizeAdditionalText, android.widget.TextView.class);
    this.taglineLabel = require(root, R.id.taglineLabel, android.widget.TextView.class);
    this.balance = require(root, R.id.balance, android.widget.TextView.class);
    this.playGameButton = require(root, R.id.playGameButton, com.va.lottery.view.LoadingButton.class);
    this.secondaryButton = require(root, R.id.secondaryButton, com.va.lottery.view.LoadingButton.class);
    this.favoriteButton = require(root, R.id.favoriteButton, androidx.compose.ui.platform.ComposeView.class);
    this.oddsContainer = require(root, R.id.oddsContainer, android.widget.LinearLayout.class);
    this.gameOddsContainer = require(root, R.id.gameOddsContainer, android.widget.LinearLayout.class);
    this.gameOddsTitle = require(root, R.id.gameOddsTitle, android.widget.TextView.class);
    this.gameOdds = require(root, R.id.gameOdds, android.widget.TextView.class);
    this.topPrizeOdds = require(root, R.id.topPrizeOdds, android.widget.LinearLayout.class);
    this.topPrizeOddsTitle = require(root, R.id.topPrizeOddsTitle, android.widget.TextView.class);
    this.topPrizeOddsValue = require(root, R.id.topPrizeOddsValue, android.widget.TextView.class);
    this.topPrizeOddsContainer = require(root, R.id.topPrizeOddsContainer, android.widget.LinearLayout.class);
    this.winningNumbersContainer = require(root, R.id.winningNumbersContainer, android.widget.TextView.class);
    this.compoundWinningNumbersView = require(root, R.id.compoundWinningNumbersView, com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView.class);
    this.winningNumbersDescription = require(root, R.id.winningNumbersDescription, android.widget.TextView.class);
    this.overviewLabel = require(root, R.id.overviewLabel, android.widget.TextView.class);
    this.overviewText = require(root, R.id.overviewText, android.widget.TextView.class);
    this.exampleTicketImage = require(root, R.id.exampleTicketImage, android.widget.ImageView.class);
    this.prizeTableTitle = require(root, R.id.prizeTableTitle, android.widget.TextView.class);
    this.prizeTable = require(root, R.id.prizeTable, com.va.lottery.view.table.TableRecyclerView.class);
    this.howToPlayButton = require(root, R.id.howToPlayButton, com.va.lottery.view.LoadingButton.class);
    this.oddsAndPrizesButton = require(root, R.id.oddsAndPrizesButton, com.va.lottery.view.LoadingButton.class);
    this.priroNiaButton = require(root, R.id.priroNiaButton, com.va.lottery.view.LoadingButton.class);
    this.composableLoyaltyGamesCard = require(root, R.id.composableLoyaltyGamesCard, androidx.compose.ui.platform.ComposeView.class);
    this.closeButton = require(root, R.id.closeButton, android.widget.ImageButton.class);
    this.loadingOverlay = require(root, R.id.loadingOverlay, android.widget.FrameLayout.class);
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static GameDetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailSheetBinding bind(@NonNull View root) {
    return new GameDetailSheetBinding(root);
  }

  private static <T extends View> T require(View root, int id, Class<T> type) {
    View view = root.getId() == id ? root : root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return type.cast(view);
  }
}
