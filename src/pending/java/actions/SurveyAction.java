/*
 * Zero-argument action chosen by kind, with target and payload cast differently in each branch.
 * Kinds 0 and 2 pass a GamesUiModel or a promo's promoId to a one-argument callback. Kind 1
 * dismisses the detail fragment's dialog and sets a state to false. Kind 3 calls b on a Regex. The
 * default hands a completed survey, with a state, to an ElbeTraFragment helper.
 */
package actions;

import android.app.Dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.PromosListElementUIModel;
import app.ui.lambdas.GamesUiModel;
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;
import com.va.lottery.model.ChallengeSurveyApiModel;
import earnpoints.ChallengeSurvey;

import kotlin.text.Regex;

public final class SurveyAction implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;
    public final Object payload;

    public SurveyAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((GamesUiModel) this.payload);
                return Unit.INSTANCE;
            case 1:
                InstantsGameDetailFragment instantsGameDetailFragment = (InstantsGameDetailFragment) this.target;
                Dialog dialog = instantsGameDetailFragment.getDialog();
                // onDismiss runs only when a dialog exists, but the state is set to false in
                // either case.
                if (dialog != null) {
                    instantsGameDetailFragment.onDismiss(dialog);
                }
                ((MutableState) this.payload).setValue(false);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(((PromosListElementUIModel) this.payload).promoId);
                return Unit.INSTANCE;
            case 3:
                // Unlike the other branches, returns the result of b rather than Unit.
                return ((Regex) this.target).b((String) this.payload);
            default:
                ChallengeSurvey challengeSurvey = (ChallengeSurvey) this.target;
                // Only a CompleteSurvey yields a survey. Any other ChallengeSurvey, or a null
                // target, fails instanceof, leaves survey null, and the branch does nothing.
                ChallengeSurveyApiModel survey = challengeSurvey instanceof ChallengeSurvey.CompleteSurvey ? ((ChallengeSurvey.CompleteSurvey) challengeSurvey).survey : null;
                if (survey != null) {
                    ElbeTraFragment.ElbeTraScreenContent_uFdPcIQ$lambda$10((MutableState) this.payload, survey);
                }
                return Unit.INSTANCE;
        }
    }
}
