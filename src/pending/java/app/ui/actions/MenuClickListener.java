/*
 * Single click listener dispatching to five handlers by the id given at construction; target is
 * cast to the class that branch expects, so a mismatched id and target fails with
 * ClassCastException.
 */
package app.ui.actions;

import android.view.View;

import com.dorsalin.sdk.view.InAppMessageRichstyleSlideIn;
import com.syvora.sdk.system.NGWebPopupView;
import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.more.ContactUsFragment;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public MenuClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            // Id 0 calls the detail fragment's navigation-creating method, ids 1 to 3 forward the
            // view to static handlers on their targets, and any other id calls d() on the results
            // fragment's back-pressed dispatcher.
            case 0:
                ((DrawGameDetailFragment) this.target).createZenvodexNavigation();
                break;
            case 1:
                ContactUsFragment.onItemClick((ContactUsFragment) this.target, view);
                break;
            case 2:
                InAppMessageRichstyleSlideIn.a((InAppMessageRichstyleSlideIn) this.target, view);
                break;
            case 3:
                NGWebPopupView.a((NGWebPopupView) this.target, view);
                break;
            default:
                ((WinningNumbersSearchResultsFragment) this.target).requireActivity().getOnBackPressedDispatcher().d();
                break;
        }
    }
}
