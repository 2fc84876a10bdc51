/*
 * Bundles six small callbacks behind one Function0, with kind choosing the branch and how target
 * and argument are cast. Kinds 0 and 4 return a computed value, and every other kind performs a
 * state change or navigation and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ranges.RangesKt;
import com.va.lottery.data.domain.rewards.PunchcardObject;
import com.va.lottery.feature.loyalty.RewardCardType;
import com.va.lottery.feature.rewards.RewardsFragment;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsComposableKt;

public final class RewardsCardAction implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final Object target;

    public final Object argument;

    public RewardsCardAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                float max = ((MutableFloatState) this.target).getFloatValue();
                // Returns a boxed Float, not Unit: argument's value divided by target's, clamped
                // to 0..1. So 30 of 120 gives 0.25 and 150 of 120 gives 1.0, and a max of zero or
                // below returns 0 without dividing.
                return max > 0.0f ? RangesKt.coerceIn(((MutableFloatState) this.argument).getFloatValue() / max, 0.0f, 1.0f) : 0.0f;
            // Navigates the fragment held in target to argument, which must be a RewardCardType.
            case 1:
                ((RewardsFragment) this.target).navigateToSelectedCard((RewardCardType) this.argument);
                return Unit.INSTANCE;
            // Target is called as a one-argument function with argument as a PunchcardObject, and
            // its own return value is dropped.
            case 2:
                ((Function1) this.target).invoke((PunchcardObject) this.argument);
                return Unit.INSTANCE;
            // Resets the survey submission status before setting the Boolean state in argument to
            // false.
            case 3:
                ((EarnPointsViewModel) this.target).resetSurveySubmissionStatus();
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Returns the result of CompositionErrorContextImpl.a unchanged rather than Unit.
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) this.target, this.argument);
            // Clears target's state to null first, then sets argument's state to false through
            // setBooleanState.
            default:
                ((MutableState) this.target).setValue(null);
                MyRewardsComposableKt.setBooleanState((MutableState) this.argument, false);
                return Unit.INSTANCE;
        }
    }
}
