/*
 * Replays one single-argument composable call for a restarted Compose scope, with kind choosing
 * the target: 0 ErrorCard, 1 LoyaltyRewardPointsButton, any other ChallengeSurveyIntroductionPage.
 */
package app.compose.lambda;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.survey.ChallengeSurveyIntroductionPageKt;
import app.survey.SurveyItem;

import com.va.lottery.feature.games.scratchers.ScratcherDemoComposableKt;
import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart callback for recomposition; kind selects which composable is invoked again.
public final class MixedComposableLambda implements Function2 {
    public final int kind;
    /**
     * Cast to Context, String or SurveyItem.IntroItem according to kind. A mismatch throws
     * ClassCastException at replay, while a null passes the cast.
     */
    public final Object argument;
    public final int changed;

    /**
     * Parameters come in the order argument, changed, kind.
     */
    public MixedComposableLambda(Object argument, int changed, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int was only unboxed above, so a null throws before any branch runs. Every
        // branch sets bit 0 of the stored mask; for example, 2 becomes 3.
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScratcherDemoComposableKt.ErrorCard((Context) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoyaltyReusableComposablesKt.LoyaltyRewardPointsButton((String) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 reaches this branch.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChallengeSurveyIntroductionPageKt.ChallengeSurveyIntroductionPage((SurveyItem.IntroItem) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
