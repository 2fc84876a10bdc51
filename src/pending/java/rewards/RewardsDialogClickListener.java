/*
 * Forwards every dialog button click, with its dialog and button index, to
 * RewardsFragment.onLoginDialogCancel.
 */
package rewards;

import android.content.DialogInterface;

import com.va.lottery.feature.rewards.RewardsFragment;

public final class /* synthetic */ RewardsDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RewardsFragment.onLoginDialogCancel(dialogInterface, i);
    }
}
