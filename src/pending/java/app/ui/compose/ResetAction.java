/*
 * Action selected by kind. Kind 0 logs a link tap on the top-bar view model with the captured
 * string, then runs an optional follow-up callback. Any other kind resets the survey submission
 * status on the fragment's view model, then resets two selection states.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ResetAction(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LotteryTopAppBarViewModel viewModel = (LotteryTopAppBarViewModel) this.owner;
                viewModel.logLinkTappedEvent((String) this.first);
                Function0 onActionUrl = (Function0) this.second;
                // second may be null. The tap is logged in either case, and only the follow-up is
                // skipped.
                if (onActionUrl != null) {
                    onActionUrl.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((ElbeTraFragment) this.owner).getViewModel().resetSurveySubmissionStatus();
                // Runs after the view-model reset and receives both MutableState values, first
                // then second.
                ElbeTraFragment.ElbeTraScreenContent_uFdPcIQ$resetSelection((MutableState) this.first, (MutableState) this.second);
                return Unit.INSTANCE;
        }
    }
}
