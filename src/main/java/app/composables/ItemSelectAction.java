/*
 * Uses the same fixed-index lookup as ItemClickAction, but sends the found item to the callback
 * wrapped in a LearnMoreClicked event. invoke returns Unit either way.
 */
package app.composables;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersEvent;

import java.util.List;

public final class ItemSelectAction implements Function0 {
    public final List items;
    public final int index;
    public final Function1 onSelect;

    public ItemSelectAction(
            @NonNull List items, int index, @NonNull Function1 onSelect) {
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // An out-of-range index, such as 5 in a 2-item list, or a null element makes this null,
        // and then the callback is not called.
        DashboardWinningNumbersUiModel model =
                (DashboardWinningNumbersUiModel) CollectionsKt.getOrNull(items, index);
        if (model != null) {
            onSelect.invoke(new WinningNumbersEvent.LearnMoreClicked(model));
        }
        return Unit.INSTANCE;
    }
}
