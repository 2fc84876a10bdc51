/*
 * Replays one of four composable calls, chosen by the stored kind, against the Composer passed to
 * invoke, and returns Unit. The stored value is the only content argument, so its runtime type
 * must match the kind: a Modifier.Companion for 0, a Function0 for 1, a DashboardRewardItem for 2,
 * and a SurveyItem.IntroItem for any other kind. A mismatch throws ClassCastException.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.lambdas.LoginChallengeNewPasswordKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.survey.ChallengeSurveyIntroductionPageKt;
import app.survey.SurveyItem;

import com.va.lottery.data.domain.dashboard.DashboardRewardItem;
import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersCardKt;
import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;

public final class DispatchComposable implements Function2 {
    // Selects which composable is called with the stored value
    public final int kind;
    public final Object value;
    public final int changed;

    /**
     * In the argument order, the selector kind comes last, after the value and the flags.
     */
    public DispatchComposable(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changeFlags) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer relocation = (Integer) changeFlags;
        // In every branch the Integer argument is only dereferenced, which fails on null. Each
        // call receives the stored flags with bit 0 set, so 8 becomes 9 before updateChangedFlags.
        switch (kind) {
            case 0:
                relocation.getClass();
                WinningNumbersCardKt.winningNumbersCardSkeleton((Modifier.Companion) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                relocation.intValue();
                LoginChallengeNewPasswordKt.NewPasswordContent((Function0) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                relocation.intValue();
                RewardDetailBottomContentComposableKt.rewardHeaderSection((DashboardRewardItem) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                relocation.intValue();
                ChallengeSurveyIntroductionPageKt.ChallengeOverviewBox((SurveyItem.IntroItem) value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
