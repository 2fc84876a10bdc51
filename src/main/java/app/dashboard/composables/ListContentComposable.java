/*
 * Captures everything RecentGamesCard is called with, namely a modifier, a loading flag, a games
 * list, game-click and view-more callbacks and the changed flags, and on invoke calls it with the
 * given Composer and returns Unit.
 */
package app.dashboard.composables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListContentComposable implements Function2 {
    /**
     * Typed as Modifier.Companion, so it can only hold the empty default modifier.
     */
    public final /* synthetic */ Modifier.Companion modifier;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ List games;
    public final /* synthetic */ Function1 onGameClick;
    public final /* synthetic */ Function0 onViewMore;
    public final /* synthetic */ int changed;

    public ListContentComposable(Modifier.Companion modifier, boolean isLoading, List games, Function1 onGameClick, Function0 onViewMore, int changed) {
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.games = games;
        this.onGameClick = onGameClick;
        this.onViewMore = onViewMore;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Setting bit 0 forces the card to compose instead of skipping, so a stored 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The games list is forwarded as the same reference stored at construction, and the
        // trailing argument is a fixed 0.
        RecentGamesComposables.RecentGamesCard(this.modifier, this.isLoading, this.games, this.onGameClick, this.onViewMore, (Composer) p1, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
