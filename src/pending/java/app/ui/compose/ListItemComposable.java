/*
 * Restart lambda for four composables, selected by kind: ItemList, a PromoDetailFragment
 * error-view accessor, DetailBody, and PointActivityItem. Each case casts first and second to its
 * target's types, so a wrong pairing fails at the cast. Cases 0 and 2 and the default ignore the
 * incoming changed int and force a rerun from the captured flags. Case 1 passes flags and the
 * incoming int straight through.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.rewards.points.PointActivity;

import com.va.lottery.feature.promos.PromoDetailFragment;
import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;
import com.va.lottery.feature.rewards.points_history.ActivityTypeUIModel;
import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;
import com.va.lottery.view.errors.ErrorViewType;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemComposable implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Any kindCode other than 0, 1 or 2 falls through to the PointActivityItem case.
     */
    public ListItemComposable(int flags, int kindCode, Object first, Object second) {
        this.kind = kindCode;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int o = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // ItemList takes the bits and composer before the modifier and list, the reverse
                // of the other targets' order.
                LotteryTopAppBarKt.ItemList(o, composer, (Modifier) this.first, (List) this.second);
                return Unit.INSTANCE;
            case 1:
                // Hands the fragment, error type, captured flags and live composer to the
                // fragment's accessor and returns whatever it returns.
                return PromoDetailFragment.access$renderPromoErrorView$lambda$5((PromoDetailFragment) this.first, (ErrorViewType) this.second, this.flags, (Composer) obj, ((Number) obj2).intValue());
            case 2:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Setting the lowest bit makes DetailBody rerun instead of skipping.
                int o2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RewardDetailBottomContentComposableKt.DetailBody((String) this.first, (String) this.second, composer2, o2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int o3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The captured flags are forced the same way before PointActivityItem gets its
                // activity and type model.
                PointsHistoryComposableKt.PointActivityItem((PointActivity) this.first, (ActivityTypeUIModel) this.second, composer3, o3);
                return Unit.INSTANCE;
        }
    }
}
