/*
 * Binds the scratcher_game_detail layout to typed fields. inflate creates the layout and passes
 * its root to bind. bind looks up each child by id through require and hands the views to the
 * constructor, failing fast with a NullPointerException that names the first missing id. The root
 * ConstraintLayout fills both rootView and container, and the included close button's single
 * FrameLayout is wrapped in a nested CloseButtonBinding. Every field is final, so a binding stays
 * tied to the one view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.va.lottery.R;
import com.va.lottery.view.LoadingButton;
import com.va.lottery.view.header.DetailBackgroundHeaderView;
import com.va.lottery.view.table.TableRecyclerView;

public final class ScratcherGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailBackgroundHeaderView backgroundHeader;

  @NonNull
  public final ComposeView composableLoyaltyGamesCard;

  /**
   * When built by bind, this is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TableRecyclerView detailTable;

  @NonNull
  public final ImageView exampleTicket;

  @NonNull
  public final TextView exampleTicketLabel;

  @NonNull
  public final LoadingButton findARetailerButton;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final ImageView infoDivider;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView inverseSwoop;

  @NonNull
  public final LinearLayout leftInfoLayout;

  @NonNull
  public final TextView leftInfoText;

  @NonNull
  public final LoadingButton linkButton;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView noneRemainingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rightInfoLayout;

  @NonNull
  public final TextView rightInfoText;

  @NonNull
  public final LoadingButton scanTicketButton;

  /**
   * When built by bind, both views of this nested binding are the one FrameLayout found by the
   * include's id.
   */
  @NonNull
  public final CloseButtonBinding scratcherGameCloseButton;

  @NonNull
  public final LinearLayout scratcherOverview;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Stores the arguments unchanged. bind is the path that checks for missing views; direct callers
   * get no checks.
   */
  public ScratcherGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBackgroundHeaderView backgroundHeader,
      @NonNull ComposeView composableLoyaltyGamesCard, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionHeader, @NonNull TextView descriptionText,
      @NonNull TableRecyclerView detailTable, @NonNull ImageView exampleTicket,
      @NonNull TextView exampleTicketLabel, @NonNull LoadingButton findARetailerButton,
      @NonNull ImageView gameLogo, @NonNull ImageView infoDivider, @NonNull LinearLayout infoRow,
      @NonNull ImageView inverseSwoop, @NonNull LinearLayout leftInfoLayout,
      @NonNull TextView leftInfoText, @NonNull LoadingButton linkButton,
      @NonNull FrameLayout loadingOverlay, @NonNull TextView noneRemainingText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rightInfoLayout,
      @NonNull TextView rightInfoText, @NonNull LoadingButton scanTicketButton,
      @NonNull CloseButtonBinding scratcherGameCloseButton,
      @NonNull LinearLayout scratcherOverview, @NonNull LinearLayout scrollableContent,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.composableLoyaltyGamesCard = composableLoyaltyGamesCard;
    this.container = container;
    this.descriptionHeader = descriptionHeader;
    this.descriptionText = descriptionText;
    this.detailTable = detailTable;
    this.exampleTicket = exampleTicket;
    this.exampleTicketLabel = exampleTicketLabel;
    this.findARetailerButton = findARetailerButton;
    this.gameLogo = gameLogo;
    this.infoDivider = infoDivider;
    this.infoRow = infoRow;
    this.inverseSwoop = inverseSwoop;
    this.leftInfoLayout = leftInfoLayout;
    this.leftInfoText = leftInfoText;
    this.linkButton = linkButton;
    this.loadingOverlay = loadingOverlay;
    this.noneRemainingText = noneRemainingText;
    this.progressBar = progressBar;
    this.rightInfoLayout = rightInfoLayout;
    this.rightInfoText = rightInfoText;
    this.scanTicketButton = scanTicketButton;
    this.scratcherGameCloseButton = scratcherGameCloseButton;
    this.scratcherOverview = scratcherOverview;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to the constructor; when built by bind, that is the inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static ScratcherGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent still lets the inflater create matching layout
    // params, and attachment happens below with addView.
    View root = inflater.inflate(R.layout.scratcher_game_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because a null parent throws a
      // NullPointerException here. The root is added before bind runs, so a bind failure leaves it
      // attached.
      parent.addView(root);
    }
    // bind receives the layout's own root, not the parent, so its lookups search only this layout.
    return bind(root);
  }

  /** Binds an inflated scratcher_game_detail layout; throws if one of its views is missing. */
  @NonNull
  public static ScratcherGameDetailBinding bind(@NonNull View rootView) {
    // The included close button's root takes the include's id; it is the close button itself.
    FrameLayout closeButton = require(rootView, R.id.scratcherGameCloseButton, FrameLayout.class);
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Arguments
    // are evaluated left to right, so lookups run in constructor order after the close button: if
    // descriptionText and scrollview were both missing, the exception names descriptionText.
    return new ScratcherGameDetailBinding((ConstraintLayout) rootView,
        require(rootView, R.id.backgroundHeader, DetailBackgroundHeaderView.class),
        require(rootView, R.id.composableLoyaltyGamesCard, ComposeView.class),
        (ConstraintLayout) rootView,
        require(rootView, R.id.descriptionHeader, TextView.class),
        require(rootView, R.id.descriptionText, TextView.class),
        require(rootView, R.id.detailTable, TableRecyclerView.class),
        require(rootView, R.id.exampleTicket, ImageView.class),
        require(rootView, R.id.exampleTicketLabel, TextView.class),
        require(rootView, R.id.findARetailerButton, LoadingButton.class),
        require(rootView, R.id.gameLogo, ImageView.class),
        require(rootView, R.id.infoDivider, ImageView.class),
        require(rootView, R.id.infoRow, LinearLayout.class),
        require(rootView, R.id.inverseSwoop, ImageView.class),
        require(rootView, R.id.leftInfoLayout, LinearLayout.class),
        require(rootView, R.id.leftInfoText, TextView.class),
        require(rootView, R.id.linkButton, LoadingButton.class),
        require(rootView, R.id.loadingOverlay, FrameLayout.class),
        require(rootView, R.id.noneRemainingText, TextView.class),
        require(rootView, R.id.progressBar, ProgressBar.class),
        require(rootView, R.id.rightInfoLayout, LinearLayout.class),
        require(rootView, R.id.rightInfoText, TextView.class),
        require(rootView, R.id.scanTicketButton, LoadingButton.class),
        new CloseButtonBinding(closeButton, closeButton),
        require(rootView, R.id.scratcherOverview, LinearLayout.class),
        require(rootView, R.id.scrollableContent, LinearLayout.class),
        require(rootView, R.id.scrollview, NestedScrollView.class));
  }

  /**
   * Finds a view among root and its descendants by id and returns it cast to type.
   */
  private static <T extends View> T require(View root, int id, Class<T> type) {
    View view = root.findViewById(id);
    if (view == null) {
      // The message uses the resource name, of the form package:id/entry, so for a missing
      // progress bar it ends in id/progressBar. getResourceName itself throws
      // Resources.NotFoundException for an id the resources don't know.
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(id));
    }
    // A view with the right id but another type throws ClassCastException here instead of being
    // returned.
    return type.cast(view);
  }
}
