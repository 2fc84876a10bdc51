/*
 * Function2 that re-invokes challengePointsBox with the captured text, index and enabled flag,
 * using the Composer it is given, and returns Unit.
 */
package earnpoints;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringFlagComposableLambda implements Function2 {

    public final String text;
    public final boolean enabled;
    public final int flags;
    public final int index;

    /**
     * Arguments come in a different order from the fields and from challengePointsBox: flags are
     * second here but first in that call.
     */
    public StringFlagComposableLambda(String text, int flags, int index, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer) value1;
        ((Integer) value2).intValue();
        // Sets bit 0 before updateChangedFlags, so stored flags of 0 are passed in as
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean enabled = this.enabled;
        int index = this.index;
        EarnPointsCardKt.challengePointsBox(updateChangedFlags, index, composer, text, enabled);
        return Unit.INSTANCE;
    }
}
