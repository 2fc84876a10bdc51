/*
 * Composable body that shows SecondaryGameContent for the jackpot data when it is present, and
 * otherwise PrimaryGameContent for the fallback model. It skips when Compose reports unchanged
 * inputs. It wraps the jackpot branch in a replace group so the composer can track that
 * conditional call.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.lambdas.GamesUiModel;
import com.va.lottery.data.domain.game.LightningJackpotData;

public final class LightningJackpotItemComposable implements Function2 {
    public final LightningJackpotData jackpotData;
    public final GamesUiModel fallbackContent;

    public LightningJackpotItemComposable(LightningJackpotData jackpotData, GamesUiModel fallbackContent) {
        this.jackpotData = jackpotData;
        this.fallbackContent = fallbackContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer is skipping, nothing changed, so the
        // whole body is skipped, including the fallback.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(329485143, changed, -1, "com.va.lottery.feature.games.composable.GameListItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GameListItem.kt:163)");
            }
            // The replace group is opened and closed around the null check in both outcomes, which
            // keeps group start and group end balanced.
            composer.startReplaceGroup(-1925612361);
            LightningJackpotData lightningJackpotData = this.jackpotData;
            // unit stays null only when jackpotData is null, and that selects the fallback; for
            // example, null data leaves unit null and PrimaryGameContent runs after the group
            // ends.
            Unit unit = null;
            if (lightningJackpotData != null) {
                GameListItemKt.SecondaryGameContent(lightningJackpotData, composer, 0);
                unit = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            // Falls back to the primary content when there is no jackpot data.
            if (unit == null) {
                GameListItemKt.PrimaryGameContent(this.fallbackContent, composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
