/*
 * Routes a click to one of several screens' click handlers, chosen by an integer index fixed at
 * construction. The target is stored as a View.OnCreateContextMenuListener and cast to the
 * handler's screen type when clicked.
 */
package app.lottery.selection;

import android.view.View;

import com.dorsalin.sdk.view.InAppMessageDialog;
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameTabletFragment;
import com.va.lottery.feature.retail_locator.RetailLocatorFragment;
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment;
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment;

public final class ClickDispatcher
    implements View.OnClickListener {
    public final int index;
    /**
     * Must be of the type matching index, or the cast in onClick throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher(View.OnCreateContextMenuListener target, int index) {
        this.index = index;
        this.target = target;
    }

    // Forwards the click to the handler selected by index.
    @Override
    public final void onClick(View v) {
        int index = this.index;
        View.OnCreateContextMenuListener target = this.target;
        // Example: index 1 calls RetailLocatorFragment.onNearbyClicked; any index other than 0 to
        // 3, including negatives, falls to the default handler.
        switch (index) {
            case 0 -> ChooseZenvodexGameTabletFragment.onViewClicked((ChooseZenvodexGameTabletFragment)target, v);
            case 1 -> RetailLocatorFragment.onNearbyClicked((RetailLocatorFragment)target, v);
            case 2 -> com.dorsalin.sdk.view.InAppMessageDialog.a((InAppMessageDialog)target, v);
            case 3 -> PriroNiaFragment.onViewClicked((PriroNiaFragment)target, v);
            default -> WinningNumbersPrizeDetailsFragment.handleNavigationClick((WinningNumbersPrizeDetailsFragment)target, v);
        }
    }
}
