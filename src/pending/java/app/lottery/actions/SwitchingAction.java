/*
 * Zero-argument callback whose action is chosen by kind, with target and argument cast to the
 * types that case needs. Kind 0 opens a database by name and marks it query-only before returning
 * it. Kind 1 passes a challenge tile to a one-argument function. Kind 2 returns the result of
 * ComposerImpl.a. Any other kind passes the draw's reward, the PAST draw type and null to a
 * three-argument function.
 */
package app.lottery.actions;

import kotlin.Unit;
import app.core.util.CoreUtilsKt;
import app.db.sqlite.SqlDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.rewards.draws.DrawItem;

import earnpoints.EarnPointsChallengeTile;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;

public final class SwitchingAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The casts happen only when invoke runs, so a mismatched target or argument fails here
        // with ClassCastException, not in the constructor.
        switch (this.kind) {
            case 0:
                androidx.room.a_2.a_3 opener = (androidx.room.a_2.a_3) this.target;

                String name = (String) this.argument;

                SqlDatabase db = opener.a(name);
                // Make the connection read-only
                CoreUtilsKt.execSql(db, "PRAGMA query_only = 1");

                return db;
            case 1:
                Function1 function1 = (Function1) this.target;
                EarnPointsChallengeTile challengeTile = (EarnPointsChallengeTile) argument;
                function1.invoke(challengeTile);
                return Unit.INSTANCE;

            case 2:
               return ComposerImpl.a((ComposerImpl)this.target,(MovableContentStateReference)this.argument);

            default:
                // A null argument throws before the function is reached.
                RewardItem reward = ((DrawItem) this.argument).rewardItem;
                Function3 function31 = (Function3) this.target;
                // The third argument is always passed as null.
                function31.invoke(reward, DrawType.PAST, null);
                return Unit.INSTANCE;
        }
    }
}
