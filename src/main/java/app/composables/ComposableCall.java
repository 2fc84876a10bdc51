/*
 * Captures the arguments of one DrawGameLogoButton call so that it can be re-run as a two-argument
 * function taking a Composer and an Integer. Each invoke replays the same stored values against
 * the Composer it is given and returns Unit.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersCardKtKt;

public final class ComposableCall implements Function2 {


    public final Function0 onClick;
    public final long amount;
    public final long color;
    public final Modifier modifier;
    public final int changed;

    public final String title;
    public final String subtitle;


    public final boolean enabled;

    public ComposableCall(
            Modifier modifier,
            String title,
            String subtitle,
            long amount,
            long color,
            boolean enabled,
            Function0 onClick,
            int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changeFlags) {
        // The Integer argument is only checked. The next line's cast and getClass fail on null or
        // on a non-Integer, and otherwise its value is unused. The stored changed flags are what
        // reach the call.
        Composer composer = (Composer) composerObject;
        ((Integer) changeFlags).getClass();
        // Bit 0 of the stored flags is set before updateChangedFlags adjusts them, so a stored 4
        // goes in as 5. The trailing 0 is passed unchanged.
        WinningNumbersCardKtKt.DrawGameLogoButton(
                this.modifier,
                this.title,
                this.subtitle,
                this.amount,
                this.color,
                this.enabled,
                this.onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
