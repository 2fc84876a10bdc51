/*
 * Click listener shared by three fragments, with kind choosing the action. Kind 0 forwards to
 * HelpFragment's second sub-nav handler and kind 1 to RetailLocatorFragment's call handler. Any
 * other kind acts on a WinningNumbersSearchResultsFragment's back-pressed dispatcher.
 */
package app.more;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.retail_locator.RetailLocatorFragment;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    /**
     * The fragment's class must match the kind, because onClick casts it.
     */
    public FragmentClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        switch (this.kind) {
            case 0:
                HelpFragment.onSecondSubNavClick((HelpFragment) this.fragment, p0);
                return;
            case 1:
                RetailLocatorFragment.callRetailer((RetailLocatorFragment) this.fragment, p0);
                return;
            default:
                WinningNumbersSearchResultsFragment searchFragment = (WinningNumbersSearchResultsFragment) this.fragment;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                searchFragment.requireActivity().getOnBackPressedDispatcher().d();
                return;
        }
    }
}
