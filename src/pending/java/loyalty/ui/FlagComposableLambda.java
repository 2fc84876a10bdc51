/*
 * Re-runs one of three composables from a Composer and a flags integer, choosing by kind; only the
 * changed value is captured.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.survey.ChallengeSurveyIntroductionPageKt;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuComposableKt;

public final class FlagComposableLambda implements Function2 {
    public final int changed;
    public final int kind;

    public FlagComposableLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int target = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        int changedFlags = this.changed;
        // kind 0 calls UpdateBrightness and kind 1 calls ChallengeCoinBox, each with changed's low
        // bit set and passed through updateChangedFlags, and both return Unit.
        switch (target) {
            case 0:
                LoyaltyReusableComposablesKt.UpdateBrightness(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ChallengeSurveyIntroductionPageKt.ChallengeCoinBox(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any other kind passes changed unmodified, plus the flags argument, to
                // recomposeHeader and returns its result instead of Unit.
                return FeatureFlagDebugMenuComposableKt.recomposeHeader(changedFlags, composer, intValue);
        }
    }
}
