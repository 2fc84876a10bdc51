/*
 * Turns a tap into a callback call in one of two modes, chosen by the constructor used. In
 * view-more mode it sends the item on the pager's current page as a ViewMoreClicked event. In
 * redeem mode it either passes true to the callback or runs a separate no-argument fallback,
 * depending on the card type. source and fallback hold different types in each mode.
 */
package app.composables;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersEvent;
import com.va.lottery.feature.loyalty.RedeemPointsCardType;

import java.util.List;

public final class PageSelector implements Function0 {
    public final Function1 callback;
    public final Object source, fallback;
    // 0: view more on the current page, 1: redeem points card action
    public final int kind;

    public PageSelector(@NonNull RedeemPointsCardType type, Function1 callback,
                        @NonNull Function0 noArgFunction) {
        kind = 1;
        source = type;
        this.callback = callback;
        fallback = noArgFunction;
    }

    public PageSelector(
            List source,
            PagerState state,
            Function1 callback
    ) {
        kind = 0;
        this.source = source;
        fallback = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                List items = (List) source;
                // When items are present, a current page past the end sends nothing; for example,
                // page index 3 with 3 items.
                if (!items.isEmpty()) {
                    int currentPage = ((PagerState) fallback).getCurrentPage();
                    DashboardWinningNumbersUiModel model = (DashboardWinningNumbersUiModel) CollectionsKt.getOrNull(items, currentPage);
                    if (model != null) {
                        callback.invoke(new WinningNumbersEvent.ViewMoreClicked(model));
                    }
                } else {
                    // An empty list still reports a click, carrying a newly built default model.
                    callback.invoke(new WinningNumbersEvent.ViewMoreClicked(new DashboardWinningNumbersUiModel()));
                }
                return Unit.INSTANCE;
            default:
                // Only MONTHLY_DRAW reaches the callback, always with true. Any other type runs
                // the stored Function0 instead.
                if (((RedeemPointsCardType) source) == RedeemPointsCardType.MONTHLY_DRAW) {
                    Boolean checked = true;
                    callback.invoke(checked);
                } else {
                    ((Function0) fallback).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
