/*
 * Groups the views of a game detail screen into one object, so callers reach each widget through a
 * final field instead of a lookup. Nothing here inflates or searches a layout, so whoever
 * constructs it must pass every view already found. getRoot hands back the ConstraintLayout passed
 * as rootView. The fields are final, so the set of views is fixed once the binding exists.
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
import com.va.lottery.view.PrizeAmountView;
import com.va.lottery.view.header.DetailBackgroundHeaderView;
import com.va.lottery.view.table.TableRecyclerView;

public final class FragmentPrintNPlayGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  /**
   * This is a ComposeView, so its content comes from composable content set on it rather than from
   * child views in the layout.
   */
  @NonNull
  public final ComposeView loyaltyGamesCard;

  /**
   * container is a second ConstraintLayout beside rootView; the two are distinct fields, and only
   * rootView is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView exampleTicket;

  @NonNull
  public final TextView exampleTicketLabel;

  @NonNull
  public final LoadingButton findARetailerButton;

  @NonNull
  public final TextView playByText;

  @NonNull
  public final LinearLayout playByContainer;

  @NonNull
  public final ImageView inverseSwoop;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final LinearLayout datesContainer;

  @NonNull
  public final ImageView datesDivider;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final LoadingButton shareButton;

  @NonNull
  public final CollapsingTextView descriptionText;

  /**
   * Unlike the other fields this holds a CloseButtonBinding object rather than a view, so its
   * widgets are reached through that binding.
   */
  @NonNull
  public final CloseButtonBinding pnpOverview;

  @NonNull
  public final PrizeAmountView prizeAmount;

  @NonNull
  public final TextView taglineText;

  @NonNull
  public final LoadingButton loyaltyButton;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TableRecyclerView payoutTable;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final TextView winByText;

  @NonNull
  public final LinearLayout winByContainer;

  /**
   * Views are matched to fields by position, and many share a type. There are seven TextViews,
   * four LinearLayouts, three ImageViews and three LoadingButtons, so a reorder compiles but binds
   * the wrong views.
   */
  public FragmentPrintNPlayGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBackgroundHeaderView backgroundHeader,
      @NonNull ComposeView composableLoyaltyGamesCard, @NonNull ConstraintLayout container,
      @NonNull ImageView exampleTicket, @NonNull TextView exampleTicketLabel,
      @NonNull LoadingButton findARetailerButton, @NonNull TextView playByText,
      @NonNull LinearLayout playByContainer, @NonNull ImageView inverseSwoop,
      @NonNull TextView subtitleText, @NonNull FrameLayout headerFrame,
      @NonNull LinearLayout datesContainer, @NonNull ImageView datesDivider,
      @NonNull TextView descriptionTitle, @NonNull LoadingButton shareButton,
      @NonNull CollapsingTextView descriptionText, @NonNull CloseButtonBinding pnpOverview,
      @NonNull PrizeAmountView prizeAmount, @NonNull TextView taglineText,
      @NonNull LoadingButton loyaltyButton, @NonNull LinearLayout scrollableContent,
      @NonNull NestedScrollView scrollview,
      @NonNull TableRecyclerView payoutTable, @NonNull TextView tableTitle,
      @NonNull TextView winByText, @NonNull LinearLayout winByContainer) {
    // Each field is set from the parameter in its own position, so the order of these assignments
    // has no effect; only the order in which a caller passes arguments matters.
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    // The parameter is named composableLoyaltyGamesCard but is stored in loyaltyGamesCard, so
    // search for the field name when tracing where this view is used.
    this.loyaltyGamesCard = composableLoyaltyGamesCard;
    this.container = container;
    this.exampleTicket = exampleTicket;
    this.exampleTicketLabel = exampleTicketLabel;
    this.findARetailerButton = findARetailerButton;
    this.playByText = playByText;
    this.playByContainer = playByContainer;
    this.inverseSwoop = inverseSwoop;
    this.subtitleText = subtitleText;
    this.headerFrame = headerFrame;
    this.datesContainer = datesContainer;
    this.datesDivider = datesDivider;
    this.descriptionTitle = descriptionTitle;
    this.shareButton = shareButton;
    this.descriptionText = descriptionText;
    this.pnpOverview = pnpOverview;
    // taglineText and prizeAmount are assigned in the reverse of their parameter order, which is
    // harmless because each reads its own parameter.
    this.taglineText = taglineText;
    this.prizeAmount = prizeAmount;
    this.loyaltyButton = loyaltyButton;
    // payoutTable, tableTitle, scrollableContent and scrollview are likewise assigned out of
    // parameter order, again with no effect on which view lands in which field.
    this.payoutTable = payoutTable;
    this.tableTitle = tableTitle;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.winByText = winByText;
    this.winByContainer = winByContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer layout passed first to the constructor, not container, even though both
    // are ConstraintLayouts.
    return rootView;
  }
}
