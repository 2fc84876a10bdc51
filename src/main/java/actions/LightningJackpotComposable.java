/*
 * Repeats SecondaryGameContent for a stored LightningJackpotData with the given composer. It
 * forwards the stored flags, with the lowest bit set, through updateChangedFlags and ignores the
 * incoming changed mask.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.data.domain.game.LightningJackpotData;

public final class LightningJackpotComposable implements Function2 {
    public final int flags;
    public final LightningJackpotData jackpotData;

    public LightningJackpotComposable(LightningJackpotData jackpotData, int flags) {
        this.jackpotData = jackpotData;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Returns Unit; the content is produced through the composer as a side effect.
        GameListItemKt.SecondaryGameContent(this.jackpotData, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
