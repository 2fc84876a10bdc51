package app.more;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.more.MoreSubNavFragment;
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment;
import com.va.lottery.feature.ticket_scanner.dialog.PriroNiaBottomSheetFragment;

/**
 * kind 0 handles the help first sub-nav, 1 goes back from the more sub-nav, 2 goes back from
 * zenvodex creation, and any other value dismisses the ticket scanner sheet.
 */
public final class HelpMoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public HelpMoreClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        switch (this.kind) {
            case 0:
                HelpFragment.onFirstSubNavClick((HelpFragment) this.fragment, p0);
                return;
            case 1:
                MoreSubNavFragment.navigateBack((MoreSubNavFragment) this.fragment, p0);
                return;
            case 2:
                CreateZenvodexPhoneFragment.onBackClick((CreateZenvodexPhoneFragment) this.fragment, p0);
                return;
            default:
                ((PriroNiaBottomSheetFragment) this.fragment).dismiss();
                return;
        }
    }
}
