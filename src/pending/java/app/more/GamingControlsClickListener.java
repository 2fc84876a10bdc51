/*
 * Click listener whose kind picks the action. Kind 0 forwards to GamingControlsFragment's
 * deposit-limit handler and kind 1 to BaseDetailFragment's dismiss handler. Any other kind reports
 * a search result's id through its view holder's callback.
 */
package app.more;

import android.view.View;

import com.va.lottery.BaseDetailFragment;
import com.va.lottery.feature.more.GamingControlsFragment;

import winning.navigation.SearchResultsAdapter;

public final class GamingControlsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast according to kind in onClick, so it must be the type that kind expects.
     */
    public final Object target;

    public GamingControlsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        switch (this.kind) {
            case 0:
                GamingControlsFragment.onDepositLimitsClick((GamingControlsFragment) this.target, p0);
                return;
            case 1:
                BaseDetailFragment.dismissOnClick((BaseDetailFragment) this.target, p0);
                return;
            default:
                SearchResultsAdapter.ItemViewHolder holder = (SearchResultsAdapter.ItemViewHolder) this.target;
                String itemId = holder.itemId;
                // A holder with no id ignores the click instead of passing null to its callback.
                if (itemId != null) {
                    holder.onClickListener.invoke(itemId);
                }
                return;
        }
    }
}
