/*
 * Handles a view click by dispatching on the variant to one of three fragment types. The fragment
 * is cast only when clicked, so a fragment that does not match its variant fails at click time
 * with a ClassCastException, not at construction.
 */
package app.games.filter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.va.lottery.feature.games.filter.GameDetailFilterTabletFragment;
import com.va.lottery.feature.more.AppSettingsFragment;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    /**
     * Arguments are fragment then variant, the reverse of the field order.
     */
    public FragmentClickListener(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                ((GameDetailFilterTabletFragment) fragment).dismiss();
                break;
            case 1:
                // Variant 1 passes both the fragment and the clicked view to the static settings
                // handler.
                AppSettingsFragment.handleSettingClick((AppSettingsFragment) fragment, view);
                break;
            // Any variant other than 0 or 1 starts a search through the fragment's view model.
            default:
                ((WinningNumbersSearchFragment) fragment).getViewModel().search();
                break;
        }
    }
}
