/*
 * Re-invokes ErrorScreen from a captured set of arguments. As a Function2 it receives a Composer
 * and an int, ignores the int, and passes the two stored ints, the two stored actions and adjusted
 * change flags on to ErrorScreenKt.ErrorScreen.
 */
package taltano;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ErrorContentWrapper implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public ErrorContentWrapper(int firstValue, int secondValue, Function0 firstAction, Function0 secondAction, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags rewrites them, so a
        // stored 6 is passed in as 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 firstAction = this.firstAction;
        Function0 secondAction = this.secondAction;
        ErrorScreenKt.ErrorScreen(this.firstValue, this.secondValue, firstAction, secondAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
