/*
 * Function0 whose three untyped fields take their types from kind, as listed in the class comment.
 * Kind 0 reads the challenge's id, wraps the list in a SurveyResponseApiModel and submits both to
 * the view model, returning Unit. Any other kind passes the UI state and the two MutableStates to
 * the reward-tiers fragment's isSurveyHidden and returns its result.
 */
package earnpoints;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.elbetra.ElbeTraUiState;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;
import com.va.lottery.model.ChallengeSurveyApiModel;
import com.va.lottery.model.SurveyResponseApiModel;

import java.util.List;

/**
 * Field meaning depends on kind. For kind 0: target is an EarnPointsViewModel, challengeOrState a
 * ChallengeSurveyApiModel, listOrState a List. Otherwise: a ElbeTraUiState and two
 * MutableStates.
 */
public final class SubmitChallengeOrTiersAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object challengeOrState;
    public final Object listOrState;

    public SubmitChallengeOrTiersAction(Object target, int kind, Object challengeOrState, Object listOrState) {
        this.kind = kind;
        this.target = target;
        this.challengeOrState = challengeOrState;
        this.listOrState = listOrState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The casts and the id read happen before submitChallenges, so a wrong argument
                // type throws ClassCastException before anything is submitted.
                int id = ((ChallengeSurveyApiModel) (this.challengeOrState)).getId();
                SurveyResponseApiModel payload =
                        new SurveyResponseApiModel((List) this.listOrState);
                ((EarnPointsViewModel) target).submitChallenges(id, payload);
                return Unit.INSTANCE;
            }
            default: {
                return ElbeTraFragment.isSurveyHidden(
                        (ElbeTraUiState) target,
                        (MutableState) this.challengeOrState,
                        (MutableState) this.listOrState);
            }
        }
    }
}
