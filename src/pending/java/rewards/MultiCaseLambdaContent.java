/*
 * Replays one of three composable calls, chosen by $r8$classId, using three captured objects and
 * stored changed flags. Every branch forces the lowest bit of the flags, so 8 becomes 9. Each
 * branch also dereferences the changed Integer only so that a null value fails early. The objects
 * are cast to the types each target expects, so a mismatch between the id and the stored values
 * throws ClassCastException.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.rewards.pager.RewardsViewPagerKt;

import app.rewards.points.PointsDay;
import app.rewards.points.PointsHistoryGroup;
import app.rewards.points.PointsMonth;

public final class /* synthetic */ MultiCaseLambdaContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ int f$3;

    /**
     * The caller passes the id last, and nothing else ties it to the types of the stored objects.
     */
    public /* synthetic */ MultiCaseLambdaContent(Object target, Object onNavigateBack, Object detail, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = onNavigateBack;
        this.f$2 = detail;
        this.f$3 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.$r8$classId;
        Integer num = (Integer) changedObj;
        switch (i) {
            // Id 0 needs a RewardsUserInfo followed by two Strings.
            case 0:
                Composer composer = (Composer) composerObj;
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
                String tierTitle = (String) this.f$2;
                RewardsTierStatusKt.TierStatusRow((RewardsUserInfo) this.f$0, (String) this.f$1, tierTitle, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Id 1 needs a Modifier and two Lists, passed in field order.
            case 1:
                Composer composer2 = (Composer) composerObj;
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
                List secondaryPages = (List) this.f$1;
                List primaryTabs = (List) this.f$2;
                RewardsViewPagerKt.RewardsViewPager((Modifier) this.f$0, secondaryPages, primaryTabs, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any id other than 0 and 1, for example 2, takes this path and needs a PointsMonth, a
            // PointsHistoryGroup and a PointsDay.
            default:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
                PointsHistoryComposableKt.displayDayHeader((PointsMonth) this.f$0, (PointsHistoryGroup) this.f$1, (PointsDay) this.f$2, (Composer) composerObj, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
