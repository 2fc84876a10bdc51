/*
 * Holds three TextViews for a prize symbol, a whole amount and cents under a root typed as a plain
 * View, so getRoot returns it without a cast. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PrizeAmountBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView prizeAmount;

  @NonNull
  public final TextView prizeAmountCents;

  @NonNull
  public final TextView prizeSymbol;

  public PrizeAmountBinding(@NonNull View rootView, @NonNull TextView prizeAmount,
      @NonNull TextView prizeAmountCents, @NonNull TextView prizeSymbol) {
    this.rootView = rootView;
    this.prizeAmount = prizeAmount;
    this.prizeAmountCents = prizeAmountCents;
    this.prizeSymbol = prizeSymbol;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
