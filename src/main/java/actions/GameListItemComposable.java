/*
 * Composable body that renders PrimaryGameContent for a captured GamesUiModel, and skips that work
 * when Compose reports that nothing changed.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.lambdas.GamesUiModel;

public final class GameListItemComposable implements Function2 {
    public final GamesUiModel content;

    public GameListItemComposable(GamesUiModel content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer is skipping, the inputs are unchanged and
        // the group is skipped instead of being recomposed; for example, changed 6 gives 6 & 3 =
        // 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are paired around the content, and both run only while a
            // trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1973433912, changed, -1, "com.va.lottery.feature.games.composable.GameListItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GameListItem.kt:159)");
            }
            // Passes 0 as the changed mask, so no change information is handed to
            // PrimaryGameContent.
            GameListItemKt.PrimaryGameContent(this.content, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
