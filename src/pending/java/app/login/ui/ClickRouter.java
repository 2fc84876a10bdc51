/*
 * Click listener that routes a view click, by a kind fixed at construction, to one of four
 * fragment actions. The target fragment is cast to the type that kind expects, so a mismatch
 * throws ClassCastException on click.
 */
package app.login.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.games.navigation.GameNavHelpers;
import app.helpers.SafeNavigation;
import androidx.navigation.ActionOnlyNavDirections;

import com.va.lottery.R;
import com.va.lottery.feature.login.LoginFragment;
import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment;
import com.va.lottery.feature.ticket_scanner.dialog.WinningTicketBottomSheetFragment;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public ClickRouter(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LoginFragment) this.target).getViewModel().tryToUseBiometricsForLogin();
                return;
            case 1:
                HelpFragment.onLegalDisclaimerClick((HelpFragment) this.target, view);
                return;
            case 2:
                CreateZenvodexPhoneFragment.onGenerateClick((CreateZenvodexPhoneFragment) this.target, view);
                return;
            default:
                // Every kind other than 0, 1 and 2 lands here. It navigates to the manual ticket
                // input dialog through the fragment's nav controller, using navigateSafely.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.manualTicketInputDialog);
                SafeNavigation.navigateSafely(GameNavHelpers.findNavController((WinningTicketBottomSheetFragment) this.target), action);
                return;
        }
    }
}
