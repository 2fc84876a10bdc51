/*
 * Click listener holding a DialogFragment whose kind chooses the handler at click time: kind 0
 * casts the fragment to VSportsGameDetailFragment and forwards the click to onFavoriteClicked with
 * the view.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment;
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;

    public final DialogFragment fragment;

    /**
     * Takes the fragment first, then the kind.
     */
    public FragmentClickListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> VSportsGameDetailFragment.onFavoriteClicked((VSportsGameDetailFragment) fragment, v);
            // Every kind other than 0 lands here, so the fragment must then be a
            // CreateZenvodexTabletFragment.
            default -> CreateZenvodexTabletFragment.navigateUp((CreateZenvodexTabletFragment) fragment, v);
        }
    }
}
