/*
 * Handles a filter pick given as an Integer index. When the index differs from the one held in a
 * shared MutableIntState, it runs a callback, passes the index to the view model as the
 * preliminary filter, and then stores the index.
 */
package actions;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.games.GamesListViewModel;

public final class FilterSelectionListener implements Function1 {
    public final Function0 onSelectionChanged;
    public final GamesListViewModel viewModel;
    public final MutableIntState selectedIndex;

    public FilterSelectionListener(Function0 onSelectionChanged, GamesListViewModel viewModel, MutableIntState selectedIndex) {
        this.onSelectionChanged = onSelectionChanged;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        MutableIntState mutableIntState = this.selectedIndex;
        // Picking the index that is already selected does nothing: with a current index of 2 and a
        // value of 2, none of the three steps run.
        if (mutableIntState.getIntValue() != intValue) {
            this.onSelectionChanged.invoke();
            this.viewModel.updateSelectedPreliminaryFilter(intValue);
            // The state is written last, so the callback and the view model run while the state
            // still holds the old index.
            mutableIntState.setIntValue(intValue);
        }
        return Unit.INSTANCE;
    }
}
