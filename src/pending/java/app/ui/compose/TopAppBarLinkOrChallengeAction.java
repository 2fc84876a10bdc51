/*
 * Handles two click actions chosen by kind. Kind 0 logs a link tap, marks it in the tutorial
 * repository and then runs an optional follow-up callback. Any other kind submits challenge survey
 * answers through the fragment's view model.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.elbetra.ElbeTraUiState;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;
import com.va.lottery.model.ChallengeSurveyApiModel;
import com.va.lottery.model.SurveyResponseApiModel;
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel;

public final class TopAppBarLinkOrChallengeAction implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final Object target;

    public final Object argument;

    public final Object payload;

    /**
     * Argument order is target, kind, argument, payload, so kind sits second, unlike in the field
     * order.
     */
    public TopAppBarLinkOrChallengeAction(Object target, int kind, Object argument, Object payload) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LotteryTopAppBarViewModel lotteryTopAppBarViewModel = (LotteryTopAppBarViewModel) this.target;
                lotteryTopAppBarViewModel.logLinkTappedEvent((String) this.argument);
                // Logs the tap with argument as the event string and marks it in the repository,
                // both before the payload callback runs.
                lotteryTopAppBarViewModel.getTutorialRepository().markLinkTapped();
                // Payload is optional for kind 0, and a null callback is skipped.
                Function0 bundle = (Function0) this.payload;
                if (bundle != null) {
                    bundle.invoke();
                }
                return Unit.INSTANCE;
            // Expects an ElbeTraFragment target, a ChallengeSurveyApiModel argument and an
            // ElbeTraUiState payload. The challenge id and the state's questionResponseList are
            // wrapped in a new SurveyResponseApiModel and submitted.
            default:
                ((ElbeTraFragment) this.target).getViewModel().submitChallenges(((ChallengeSurveyApiModel) this.argument).getId(), new SurveyResponseApiModel(((ElbeTraUiState) this.payload).questionResponseList));
                return Unit.INSTANCE;
        }
    }
}
