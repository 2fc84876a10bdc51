/*
 * Comparator whose rule is picked by kind: 0 delegates GameItem ordering to
 * GamesListViewModel.compareGames, 1 uses natural order with nulls first, and any other kind
 * passes Pair arguments to LayoutIntrinsics.a.
 */
package app.ui.lambdas;

import androidx.compose.ui.text.android.LayoutIntrinsics;

import com.va.lottery.feature.games.GamesListViewModel;

import java.util.Comparator;

import game.GameItem;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GamesListViewModel.compareGames((GameItem) obj, (GameItem) obj2);
            case 1:
                Comparable first = (Comparable) obj;
                Comparable second = (Comparable) obj2;
                // Same reference, including two nulls, gives 0; example: null against "b" gives
                // -1, and "b" against null gives 1.
                if (first == second) {
                    return 0;
                }
                if (first == null) {
                    return -1;
                }
                if (second == null) {
                    return 1;
                }
                return first.compareTo(second);
            default:
                return LayoutIntrinsics.a((Pair) obj, (Pair) obj2);
        }
    }
}
