/*
 * Fixed list of the seven GamesSortOption values in a set order with RECOMMENDED first;
 * Arrays.asList makes it fixed-size, so add and remove throw.
 */
package app.ui.lambdas;

import com.va.lottery.feature.games.GamesSortOption;

import java.util.List;

public final class GamesSortOptions {
    public static final List<GamesSortOption> SORT_OPTIONS = java.util.Arrays.asList(new GamesSortOption[]{GamesSortOption.RECOMMENDED,
            GamesSortOption.NEWEST_FIRST, GamesSortOption.A_TO_Z, GamesSortOption.JACKPOT_HIGH_TO_LOW,
            GamesSortOption.JACKPOT_LOW_TO_HIGH, GamesSortOption.PRICE_HIGH_TO_LOW, GamesSortOption.PRICE_LOW_TO_HIGH});
}
