/*
 * Compose restart block shared by two composables, with type set by the chosen constructor. The
 * action and the integer flags are common to both branches, while the argument field holds a
 * Modifier or an EarnPointsGameTiles value that invoke casts back to match the type.
 */
package app.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.rewards.earn_points.EarnPointsGameTiles;

import earnpoints.EarnPointsCardKt;

public final class SwitchableContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: action item drawn with a modifier, 1: earn-points game tiles
    public final int type;
    public final M4.a_2 action;
    public final Object argument;
    public final int changed;

    /**
     * Type 0 keeps the modifier in argument for ActionItem.
     */
    public SwitchableContentLambda(M4.a_2 action, Modifier modifier, int changed) {
        this.type = 0;
        this.action = action;
        this.argument = modifier;
        this.changed = changed;
    }

    /**
     * Type 1 keeps the tiles in argument for EarnPointsGameTilesContent.
     */
    public SwitchableContentLambda(EarnPointsGameTiles tiles, M4.a_2 action, int changed) {
        this.type = 1;
        this.argument = tiles;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (type) {
            case 0:
                integer.getClass();
                // ActionItem takes the normalised flags first and the modifier last, in a
                // different order from the constructor's.
                MoreComposablesKt.ActionItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.action, composer, (Modifier) this.argument);
                return kotlin.Unit.INSTANCE;
            // Every type other than 0 lands here and casts argument to EarnPointsGameTiles.
            default:
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EarnPointsCardKt.EarnPointsGameTilesContent((EarnPointsGameTiles) this.argument, this.action, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
