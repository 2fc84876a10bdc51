/*
 * Zero-argument callback with six behaviours chosen by kind. owner and argument are cast per case.
 * Kind 0 opens a database by name. Kind 1 closes the scratcher detail dialog and clears a flag.
 * Kind 2 forwards a reward to an optional click handler. Kind 3 runs an action at most once per
 * second. Kind 4 returns the result of a feature-flag click helper. Any other kind clears a state
 * and then calls a callback with true. Results are Unit except for kinds 0 and 4.
 */
package app.lottery.actions;

import kotlin.Unit;
import app.db.sqlite.SqlDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.DialogFragment;

import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;
import com.va.lottery.feature_flags.FeatureFlag;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuComposableKt;

public final class SwitchingCallback implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SwitchingCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.room.a_2.a_3 opener = (androidx.room.a_2.a_3) this.owner;
                String s = (String) this.argument;
                SqlDatabase readable_db = opener.a(s);
                return readable_db;


            case 1:
                DialogFragment fragment = (ScratcherGameDetailFragment) this.owner;
                Dialog dialog = fragment.getDialog();
                // getDialog is null when no dialog exists. onDismiss is then skipped, but the
                // state below is still cleared.
                if (dialog != null) {
                    fragment.onDismiss(dialog);

                }
                final MutableState stateValue = (MutableState) this.argument;
                stateValue.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 2:
                Function1 onRewardClick = (Function1) this.owner;
                // A null handler makes this case a no-op that still returns Unit.
                if (onRewardClick != null) {
                    RewardItem rewardItem = (RewardItem) this.argument;
                    onRewardClick.invoke(rewardItem);
                }
                return Unit.INSTANCE;

            case 3:
                final MutableLongState lastRevealTime = (MutableLongState) this.owner;

                // elapsedRealtime is monotonic, so changing the wall clock cannot open or close
                // the window. For example, if the last stored time is 5000, a call at 5800 is
                // dropped because 800 < 1000. A call at 6000 runs and stores 6000.
                long currentTime = SystemClock.elapsedRealtime();
                // Ignore calls made less than a second after the last accepted one
                if (currentTime - lastRevealTime.getLongValue() >= 1000L) {
                    // The time is stored before the action runs, so if the action calls back into
                    // this right away, that call is dropped.
                    lastRevealTime.setLongValue(currentTime);
                    Function0 invalidateAction  = (Function0) this.argument;
                    invalidateAction.invoke();
                }
                return Unit.INSTANCE;

            case 4:
                Function1 onExpandChange = (Function1) this.owner;
                FeatureFlag flag = (FeatureFlag) this.argument;
                // The helper's return value is passed through as it is, so this case may not
                // return Unit.
                return FeatureFlagDebugMenuComposableKt.invokeFeatureFlagClick(onExpandChange, flag);

            default:
                final MutableState expandedLabelState = (MutableState) this.argument;
                // The state is cleared before the callback runs, so the callback already sees
                // false.
                expandedLabelState.setValue(false);

                Function1 invalidationCallback = (Function1) this.owner;
                invalidationCallback.invoke(true);

                return Unit.INSTANCE;
        }
    }
}
