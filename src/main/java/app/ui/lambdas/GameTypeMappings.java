/*
 * Builds ordinal-indexed int tables once at class load that give enum constants small case
 * numbers, with zero for any constant not listed.
 */
package app.ui.lambdas;

import com.va.lottery.data.domain.game.DrawGameType;
import com.va.lottery.data.domain.game.GameType;

public final class GameTypeMappings {
    public static final int[] $SwitchMap$com$va$lottery$data$domain$game$DrawGameType;

    static {
        // Sized from values() at run time; each store sits in its own try so a NoSuchFieldError
        // for a constant absent at run time leaves that slot zero instead of failing class setup.
        // Example: CASH_POP at ordinal k gets drawTypes[k] = 1.
        int[] drawTypes = new int[DrawGameType.values().length];
        try {
            drawTypes[DrawGameType.CASH_POP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$va$lottery$data$domain$game$DrawGameType = drawTypes;
        int[] gameTypes = new int[GameType.values().length];
        try {
            gameTypes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GameType type = GameType.INSTANT;
            gameTypes[12] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GameType type = GameType.INSTANT;
            gameTypes[11] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GameType type = GameType.INSTANT;
            gameTypes[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GameType type = GameType.INSTANT;
            gameTypes[13] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
