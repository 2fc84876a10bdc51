/*
 * Holds the nine arguments of a GameLobbyContent call plus its changed mask, and replays that call
 * on the Composer it is handed. The constructor only stores values, so each invoke sends the same
 * arguments again; the incoming changed Integer is read and discarded.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import analytics.Analytics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.games.GamesListViewModel;
import com.va.lottery.feature.games.GamesLobbyTab;
import com.va.lottery.feature.games.composable.GameLobbyContentKt;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt$rememberTopAppBarState$nestedScrollConnection$1$1;

import java.util.List;

/**
 * Restart lambda that re-invokes gameLobbyContent with every captured argument.
 */
public final class GamesListComposable implements Function2 {
    public final boolean enabled;
    public final List games;
    /**
     * Kept exactly as given; the OR with 1 happens inside each invoke, so this stored value never
     * changes between calls.
     */
    public final int flags;
    public final GamesLobbyTab lobbyTab;
    public final Function0 onRefresh;
    public final Function1 onFilter;
    public final Function3 onSelect;
    public final Analytics filterState;
    public final LotteryTopAppBarKt$rememberTopAppBarState$nestedScrollConnection$1$1 scrollState;
    public final GamesListViewModel viewModel;

    /**
     * Parameters come in the order GameLobbyContent takes them, with flags last; the list and
     * callbacks are held by reference, not copied.
     */
    public GamesListComposable(GamesLobbyTab lobbyTab, boolean enabled, List games, Function3 onSelect, Function0 onRefresh, LotteryTopAppBarKt$rememberTopAppBarState$nestedScrollConnection$1$1 scrollState, Function1 onFilter, GamesListViewModel viewModel, Analytics filterState, int flags) {
        this.lobbyTab = lobbyTab;
        this.enabled = enabled;
        this.games = games;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.scrollState = scrollState;
        this.onFilter = onFilter;
        this.viewModel = viewModel;
        this.filterState = filterState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any argument that is not a Composer throws ClassCastException here, before
        // GameLobbyContent runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments follow constructor order. flags, with bit 0 set through updateChangedFlags, is
        // passed as the changed value instead of the incoming one.
        GameLobbyContentKt.GameLobbyContent(this.lobbyTab, this.enabled, this.games, this.onSelect, this.onRefresh, this.scrollState, this.onFilter, this.viewModel, this.filterState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        // The result is always Unit, whatever the call does.
        return Unit.INSTANCE;
    }
}
