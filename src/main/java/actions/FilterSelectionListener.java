package actions;

import androidx.compose.runtime.MutableIntState;

import app.function.Function1;
import app.function.NoArgFunction;
import app.lang.UnitValue;
import com.va.lottery.feature.games.GamesListViewModel;

/**
 * Handles a filter index chosen by the user.
 */
public final class FilterSelectionListener implements Function1 {
    public final NoArgFunction onSelectionChanged;
    public final GamesListViewModel viewModel;
    public final MutableIntState selectedIndex;

    public FilterSelectionListener(NoArgFunction onSelectionChanged, GamesListViewModel viewModel, MutableIntState selectedIndex) {
        this.onSelectionChanged = onSelectionChanged;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        MutableIntState mutableIntState = this.selectedIndex;
        // Picking the index that is already selected does nothing.
        if (mutableIntState.getIntValue() != intValue) {
            // Runs the callback first, then updates the view model, and stores the new index last.
            this.onSelectionChanged.invoke();
            this.viewModel.updateSelectedPreliminaryFilter(intValue);
            mutableIntState.setIntValue(intValue);
        }
        return UnitValue.INSTANCE;
    }
}
