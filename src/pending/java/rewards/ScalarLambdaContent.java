/*
 * Replays one of two composable calls, chosen by $r8$classId, using two captured objects and
 * stored changed flags. The caller picks the id in the constructor, and only id 0 has its flags
 * adjusted before the call.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class /* synthetic */ ScalarLambdaContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;

    /**
     * Arguments come as flags, then id, then the two objects, which differs from the field order
     * f$0, f$1, f$2.
     */
    public /* synthetic */ ScalarLambdaContent(int changedFlags, int classId, Object onClick, Object modifier) {
        this.$r8$classId = classId;
        this.f$0 = onClick;
        this.f$1 = modifier;
        this.f$2 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.$r8$classId;
        Integer num = (Integer) changedObj;
        switch (i) {
            // f$0 must be a String and f$1 a Function0, or the casts throw. The changed flags
            // get their lowest bit set before the call.
            case 0:
                Composer composer = (Composer) composerObj;
                // Dereferences the changed Integer only so that a null value fails; its value is
                // not used.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                RewardsStatusComposable.RewardsOutlineButton((String) this.f$0, (Function0) this.f$1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any id other than 0 needs f$0 to be a ComposableLambdaImpl. The flags and the
            // changed Integer go to ComposableLambdaImpl.o as they are.
            default:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.f$0, this.f$1, this.f$2, (Composer) composerObj, num);
        }
    }
}
