/*
 * Function1 callback that clears the dialog, survey and loading states, then resets the view
 * model's survey submission status, and returns Unit. Its argument is unboxed, so it must be a
 * non-null Boolean, but its value does not change what runs.
 */
package earnpoints;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.va.lottery.feature.rewards.earn_points.EarnPointsScaffoldContent;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;

public final class ResetSurveyStatusLambda implements Function1 {
    public final EarnPointsViewModel viewModel;
    public final MutableState dialogState;
    public final MutableState surveyState;
    public final MutableState loadingState;

    public ResetSurveyStatusLambda(EarnPointsViewModel viewModel, MutableState dialogState, MutableState surveyState,
                                   MutableState loadingState) {
        this.viewModel = viewModel;
        this.dialogState = dialogState;
        this.surveyState = surveyState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).booleanValue();

        // Clears the UI state before the view model reset, the reverse of ResetSurveyAction's
        // order.
        EarnPointsScaffoldContent.clearSelection(this.dialogState, this.surveyState, this.loadingState);
        this.viewModel.resetSurveySubmissionStatus();
        return Unit.INSTANCE;
    }
}
