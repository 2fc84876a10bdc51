/*
 * Stores every argument needed by ErrorViewKt.ErrorView and replays them when invoked as a
 * Function2 with a Composer. The change flags get bit 0 set and pass through updateChangedFlags,
 * while the defaults mask is passed through unchanged. The second invoke argument is ignored.
 */
package taltano;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.view.errors.ErrorViewType;
import com.va.lottery.view.errors.compose.ErrorViewKt;

import analytics.Analytics;

import kotlin.Unit;

public final class ErrorViewContent implements Function2 {

    /**
     * The four long values are passed to ErrorView in constructor order (j, j2, j3, j4), after the
     * padding and before errorViewType.
     */
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final ErrorViewType errorViewType;
    public final Function0 action;
    public final Analytics analytics;
    public final int changed;
    public final PaddingValues paddingValues;
    public final Modifier modifier;
    public final int defaults;

    /**
     * The constructor argument order (modifier and padding first, the two ints last) matches the
     * order of the ErrorView call, not the order of the field declarations.
     */
    public ErrorViewContent(Modifier modifier, PaddingValues paddingValues, long j, long j2, long j3, long j4, ErrorViewType errorViewType, Function0 noArgFunction, Analytics analytics, int i, int i2) {
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.errorViewType = errorViewType;
        this.action = noArgFunction;
        this.analytics = analytics;
        // The constructor receives the change flags as i; invoke modifies them before use.
        this.changed = i;
        this.paddingValues = paddingValues;
        this.modifier = modifier;
        // The constructor receives the default-parameter mask as i2; it is forwarded as is.
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int i = this.changed;
        // Setting bit 0 turns, for example, a stored 0 into 1 before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        Analytics analytics = this.analytics;
        int i2 = this.defaults;
        ErrorViewKt.ErrorView(this.modifier, this.paddingValues, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.errorViewType, this.action, analytics, (Composer) obj, iUpdateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
