/*
 * Zero-argument action whose behaviour is chosen by kind, with target and payload cast differently
 * in each branch. Kind 0 turns the view model's game list into FilterGame items and hands them,
 * together with the available and selected filters, to a three-argument callback. Kind 1 runs a
 * callback at most once per second, using a shared timestamp state. Any other kind forwards to
 * ElbeTraFragment.onElbeTraScreenAction.
 */
package actions;

import kotlin.collections.CollectionsKt;
import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import game.GameItem;
import gamelist.GameListResponse;
import kotlin.Unit;
import com.va.lottery.data.domain.game.FilterGame;
import com.va.lottery.feature.games.GamesListViewModel;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class GamesLoadAction implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;
    public final Object payload;

    public GamesLoadAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function3 function3 = (Function3) this.target;
                // When the callback is null, kind 0 does nothing and returns Unit.
                if (function3 != null) {
                    GamesListViewModel gamesListViewModel = (GamesListViewModel) this.payload;
                    GameListResponse gamesList = gamesListViewModel.getGamesList();
                    Object filterGames = null;
                    if (gamesList != null) {
                        Iterable<GameItem> items = gamesList.getGames();
                        if (items != null) {
                            // Pre-sizes the list to the item count, or to 10 when the iterable is
                            // not a collection.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (GameItem gameItem : items) {
                                arrayList.add(new FilterGame(gameItem));
                            }
                            filterGames = arrayList;
                        }
                    }
                    // A missing game list or a missing games collection becomes an empty list, so
                    // the callback always receives a non-null first argument.
                    function3.invoke(filterGames == null ? EmptyList.INSTANCE : filterGames, gamesListViewModel.getAvailableFilters(), gamesListViewModel.getSelectedFilters().getValue());
                }
                return Unit.INSTANCE;
            case 1:
                // Ignores repeated clicks within one second.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                MutableLongState mutableLongState = (MutableLongState) this.target;
                // The stored time changes only when the action fires. For example, with a last
                // time of 5000 ms, a click at 5600 is dropped, and a click at 6000 runs and stores
                // 6000.
                if (elapsedRealtime - mutableLongState.getLongValue() >= 1000) {
                    mutableLongState.setLongValue(elapsedRealtime);
                    ((Function0) this.payload).invoke();
                }
                return Unit.INSTANCE;
            default:
                // Returns the result of the delegate, not Unit.
                return ElbeTraFragment.onElbeTraScreenAction((ElbeTraFragment) this.target, (MutableState) this.payload);
        }
    }
}
