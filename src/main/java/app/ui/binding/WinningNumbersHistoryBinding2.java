/*
 * Binds one history entry of winning numbers: a draw date, a bonus description and a
 * CompoundWinningNumbersView under a LinearLayout root. bind resolves the three children by their
 * snake_case ids in order and throws naming the first one that is absent. The constructor is
 * reached only when all three exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.va.lottery.R;
import com.va.lottery.view.compoundnumbers.CompoundWinningNumbersView;

public final class WinningNumbersHistoryBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView wnHistoryBonusDescription;

  @NonNull
  public final TextView wnHistoryDrawDate;

  @NonNull
  public final CompoundWinningNumbersView wnHistoryLottoBallsView;

  public WinningNumbersHistoryBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView wnHistoryBonusDescription, @NonNull TextView wnHistoryDrawDate,
      @NonNull CompoundWinningNumbersView wnHistoryLottoBallsView) {
    this.rootView = rootView;
    this.wnHistoryBonusDescription = wnHistoryBonusDescription;
    this.wnHistoryDrawDate = wnHistoryDrawDate;
    this.wnHistoryLottoBallsView = wnHistoryLottoBallsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WinningNumbersHistoryBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all three lookups one exit. The id left in id after a break is the
    // one reported; for example, a missing draw date names wn_history_draw_date.
    missingId: {
      id = R.id.wn_history_bonus_description;
      TextView wnHistoryBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (wnHistoryBonusDescription == null) {
        break missingId;
      }

      id = R.id.wn_history_draw_date;
      TextView wnHistoryDrawDate = ViewBindings.findChildViewById(rootView, id);
      if (wnHistoryDrawDate == null) {
        break missingId;
      }

      id = R.id.wn_history_lotto_balls_view;
      CompoundWinningNumbersView wnHistoryLottoBallsView =
          ViewBindings.findChildViewById(rootView, id);
      if (wnHistoryLottoBallsView == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all three lookups succeeded.
      return new WinningNumbersHistoryBinding2((LinearLayout) rootView, wnHistoryBonusDescription,
          wnHistoryDrawDate, wnHistoryLottoBallsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
