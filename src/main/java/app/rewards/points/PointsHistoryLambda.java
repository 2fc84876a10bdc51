/*
 * Composable content called as a Function2 with a Composer and an Integer; it renders the captured
 * PointsHistoryUiState through pointsHistoryContent and returns Unit.
 */
package app.rewards.points;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;

import kotlin.Unit;

public final class PointsHistoryLambda implements Function2 {
    public final int changedFlags;
    public final PointsHistoryUiState data;

    public PointsHistoryLambda(PointsHistoryUiState data, int changedFlags) {
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Sets the lowest bit of the captured flags before updateChangedFlags, the Compose restart
        // convention that forces this content to recompose.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PointsHistoryUiState data = this.data;

        PointsHistoryComposableKt.pointsHistoryContent(data, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
