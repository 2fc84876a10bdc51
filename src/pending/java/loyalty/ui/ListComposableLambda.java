/*
 * Holds three untyped values, a changed mask and a kind, and on invoke casts the values to the
 * chosen target's parameter types and calls it with the caller's composer; the incoming int is
 * unboxed and then ignored.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.survey.ChallengeSurveyScreenKt;
import app.survey.SurveyQuestion;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import java.util.List;

/**
 * kind 0 targets the error dialog and any other kind the survey questions; the field types must
 * follow kind.
 */
public final class ListComposableLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 this is the dismiss callback, passed third; otherwise it is the question list,
     * passed first.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Stores its arguments without type checks; a mismatch only shows up in invoke() as a
     * ClassCastException.
     */
    public ListComposableLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int target = this.kind;
        Object thirdArg = this.third;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Any kind other than 0, for example 2, takes the survey branch.
        switch (target) {
            case 0:
                // This target takes the two strings and the dismiss callback, then the composer and
                // the flags.
                LoyaltyReusableComposablesKt.LoyaltyErrorDialog((String) this.second, (String) thirdArg, (Function0) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Here the fields keep their order: first as the list, second as a two-argument
                // function and third as the question.
                ChallengeSurveyScreenKt.SurveyQuestionsContainer((List) this.first, (Function2) this.second, (SurveyQuestion) thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
