/*
 * Captures the arguments of MonthlyDrawGameDetailComposable so that Compose can repeat the call on
 * recomposition with only a new Composer. invoke unboxes the runtime's int without using it,
 * derives flags from the stored changedFlags, and forwards each captured value in the composable's
 * parameter order.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.MonthlyDrawGameDetailUiModel;

import java.util.Date;

public final class MonthlyDrawContentLambda implements kotlin.jvm.functions.Function2 {
    public final MonthlyDrawGameDetailUiModel gameDetail;
    public final Date drawDate;
    public final int changedFlags;
    public final String label;
    public final DrawType drawType;
    public final M4.a_2 onClick;
    public final Integer count;
    public final boolean selected;

    /**
     * The parameters follow the target composable's order, while the fields are declared in a
     * different order, so match by name when adding or moving one.
     */
    public MonthlyDrawContentLambda(MonthlyDrawGameDetailUiModel gameDetail, Date drawDate, DrawType drawType, Integer count, String label, boolean selected, M4.a_2 onClick, int changedFlags) {
        this.gameDetail = gameDetail;
        this.drawDate = drawDate;
        this.drawType = drawType;
        this.count = count;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get bit 0 set before conversion. For example, a stored 4 becomes 5, and
        // 5 is what updateChangedFlags receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MonthlyDrawGameDetailComposableKt.MonthlyDrawGameDetailComposable(this.gameDetail, this.drawDate, this.drawType, this.count, this.label, this.selected, this.onClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
