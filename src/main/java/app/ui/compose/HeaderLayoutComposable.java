/*
 * Restart lambda that calls CollapsingContainer again with the modifier, enabled flag, start and
 * end padding, click callback, content and label it captured. The composer is taken from the call
 * and the incoming changed int is ignored. The captured changedFlags and flags supply the two bit
 * arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderLayoutComposable implements Function2 {
    public final Modifier.Companion modifier;
    public final boolean enabled;
    public final float startPadding;
    public final float endPadding;
    public final Function1 onClick;
    public final ComposableLambda content;
    public final String label;
    public final int changedFlags;
    public final int flags;

    public HeaderLayoutComposable(Modifier.Companion companion, boolean enabled, float startPadding, float endPadding, Function1 onClick, ComposableLambda content, String label, int changedFlags, int flags) {
        this.modifier = companion;
        this.enabled = enabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClick = onClick;
        this.content = content;
        this.label = label;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        // Sets the lowest bit so the restarted container is forced to run instead of being
        // skipped.
        int o = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String text = this.label;
        int flags = this.flags;
        // Here the content is cast to a two-argument composable. The label follows it, ahead of
        // the composer and both bit values.
        LotteryTopAppBarKt.CollapsingContainer(modifier, enabled, startPadding, endPadding, onClick, (Function2) content, text, composer, o, flags);
        return Unit.INSTANCE;
    }
}
