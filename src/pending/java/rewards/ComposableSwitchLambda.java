/*
 * Replays one of five composable calls, chosen by $r8$classId, using two captured objects and an
 * int of changed flags. The four-argument constructor lets the caller pick the id, while the array
 * constructor always fixes it at 2. Case 0 and the default branch cast the objects to the types
 * their target expects and force the lowest flag bit. Cases 1 to 3 pass the stored flags and the
 * raw changed Integer straight to their helper.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;

import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;
import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

import kotlin.Unit;

import function.OneArgFunction;
import kotlin.jvm.functions.Function2;

import app.rewards.points.PointsHistoryGroup;
import app.rewards.points.PointsMonth;

public final class /* synthetic */ ComposableSwitchLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int f$2;

    /**
     * Arguments come flags first and then the id, so swapping them silently selects a different
     * case.
     */
    public /* synthetic */ ComposableSwitchLambda(int changedFlags, int classId, Object imageSource, Object additionalInfoText) {
        this.$r8$classId = classId;
        this.f$0 = imageSource;
        this.f$1 = additionalInfoText;
        this.f$2 = changedFlags;
    }

    /**
     * Used only for the array form. It puts content into f$1 and the flags into f$2, which is what
     * case 2 reads.
     */
    public /* synthetic */ ComposableSwitchLambda(Object[] values, int changedFlags, ComposableLambdaNImpl content) {
        this.$r8$classId = 2;
        this.f$0 = values;
        this.f$2 = changedFlags;
        this.f$1 = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.$r8$classId;
        Integer num = (Integer) changedObj;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObj;
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                // f$0 and f$1 must both be Strings, or the casts throw.
                RewardDetailBottomContentComposableKt.warningSection((String) this.f$0, (String) this.f$1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // f$0 must be a ProvidedValue array and f$1 a Function2.
            case 1:
                Composer composer2 = (Composer) composerObj;
                Function2 content = (Function2) this.f$1;
                return CompositionLocalKt.c((ProvidedValue[]) this.f$0, content, this.f$2, composer2, num);
            case 2:
                Composer composer3 = (Composer) composerObj;
                return ComposableLambdaNImpl.a((Object[]) this.f$0, this.f$2, (ComposableLambdaNImpl) this.f$1, composer3, num);
            case 3:
                Composer composer4 = (Composer) composerObj;
                OneArgFunction onToggle = (OneArgFunction) this.f$1;
                // f$0 is passed through uncast; only f$1 must be a OneArgFunction.
                return FeatureFlagDetailComposableKt.restartFlagMenuToggleRow(this.f$0, onToggle, this.f$2, composer4, num);
            // Every id other than 0 to 3, such as 4 or -1, lands here and needs a PointsMonth and
            // a PointsHistoryGroup.
            default:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                PointsHistoryComposableKt.displayMonthHeader((PointsMonth) this.f$0, (PointsHistoryGroup) this.f$1, (Composer) composerObj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
