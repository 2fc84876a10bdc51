/*
 * Function0 that resets survey state in two steps and returns Unit. It first asks the view model
 * to reset the survey submission status, then clears the dialog, survey and loading states through
 * clearSelection.
 */
package earnpoints;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.va.lottery.feature.rewards.earn_points.EarnPointsScaffoldContent;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;

public final class ResetSurveyAction implements Function0 {
    public final EarnPointsViewModel viewModel;
    public final MutableState dialogState;
    public final MutableState surveyState;
    public final MutableState loadingState;

    public ResetSurveyAction(EarnPointsViewModel viewModel,
                             MutableState dialogState,
                             MutableState surveyState,
                             MutableState loadingState) {
        this.viewModel = viewModel;
        this.dialogState = dialogState;
        this.surveyState = surveyState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // Runs before clearSelection here, while ResetSurveyStatusLambda makes the same two calls
        // in the opposite order.
        viewModel.resetSurveySubmissionStatus();
        EarnPointsScaffoldContent.clearSelection(dialogState, surveyState, loadingState);
        return Unit.INSTANCE;
    }
}
