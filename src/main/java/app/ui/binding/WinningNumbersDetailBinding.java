/*
 * Binds a winning numbers detail block in a LinearLayout root: a dated header with an icon,
 * labels, two CompoundWinningNumbersView instances and a bonus description. Callers inflate the
 * layout themselves and pass its root to bind. bind resolves eight children in a fixed order and
 * throws at the first one absent. The constructor runs only after every lookup succeeds, so each
 * field of a bound instance is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.va.lottery.R;

import com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView;

public final class WinningNumbersDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final ImageView dateIcon;

  /**
   * Same view class as wnCompoundView but bound from its own id, so the two fields refer to
   * different views.
   */
  @NonNull
  public final CompoundWinningNumbersView numberCombinations;

  @NonNull
  public final TextView winningNumbersLabel;

  @NonNull
  public final TextView wnCombinationsLabel;

  @NonNull
  public final CompoundWinningNumbersView wnCompoundView;

  @NonNull
  public final TextView wnPrizeDetailsBonusDescription;

  public WinningNumbersDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout dateContainer, @NonNull ImageView dateIcon,
      @NonNull CompoundWinningNumbersView numberCombinations,
      @NonNull TextView winningNumbersLabel, @NonNull TextView wnCombinationsLabel,
      @NonNull CompoundWinningNumbersView wnCompoundView,
      @NonNull TextView wnPrizeDetailsBonusDescription) {
    this.rootView = rootView;
    this.date = date;
    this.dateContainer = dateContainer;
    this.dateIcon = dateIcon;
    this.numberCombinations = numberCombinations;
    this.winningNumbersLabel = winningNumbersLabel;
    this.wnCombinationsLabel = wnCombinationsLabel;
    this.wnCompoundView = wnCompoundView;
    this.wnPrizeDetailsBonusDescription = wnPrizeDetailsBonusDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WinningNumbersDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw below can name the view that failed. For
    // example, if only wnPrizeDetailsBonusDescription is absent, seven lookups succeed and the
    // eighth id is reported.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }
      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }
      id = R.id.numberCombinations;
      // A view of the wrong class in the layout throws ClassCastException at this assignment, not
      // the missing-view error.
      CompoundWinningNumbersView numberCombinations = ViewBindings.findChildViewById(rootView, id);
      if (numberCombinations == null) {
        break missingId;
      }
      id = R.id.winningNumbersLabel;
      TextView winningNumbersLabel = ViewBindings.findChildViewById(rootView, id);
      if (winningNumbersLabel == null) {
        break missingId;
      }
      id = R.id.wnCombinationsLabel;
      TextView wnCombinationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (wnCombinationsLabel == null) {
        break missingId;
      }
      id = R.id.wnCompoundView;
      CompoundWinningNumbersView wnCompoundView = ViewBindings.findChildViewById(rootView, id);
      if (wnCompoundView == null) {
        break missingId;
      }
      id = R.id.wnPrizeDetailsBonusDescription;
      TextView wnPrizeDetailsBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (wnPrizeDetailsBonusDescription == null) {
        break missingId;
      }
      // The argument order must follow the constructor's parameters. numberCombinations and
      // wnCompoundView share a type, so swapping them would still compile but bind each field to
      // the other view.
      return new WinningNumbersDetailBinding((LinearLayout) rootView, date, dateContainer, dateIcon, numberCombinations, winningNumbersLabel, wnCombinationsLabel, wnCompoundView, wnPrizeDetailsBonusDescription);
    }
    // getResourceName yields the full resource name, so the message identifies which layout entry
    // to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
