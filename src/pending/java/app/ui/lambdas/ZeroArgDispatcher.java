/*
 * One Function0 class stands in for several no-argument callbacks, picked by kind, each acting on
 * target, which must have the type that kind casts it to. Kinds 0, 1, 5 and 6 return Unit; kinds 2
 * and 3 pass through their helper's result, kind 4 returns target itself, kind 7 throws, and any
 * kind above 7 returns an iterator over target.
 */
package app.ui.lambdas;

import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.va.lottery.feature.games.filter.FilterViewModel;
import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.promos.PromoDetailFragment;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsFragment;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsViewModel;

import app.helpers.SafeNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ZeroArgDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ZeroArgDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FilterViewModel) this.target).clearData();
                // Leaves the switch for the shared Unit return at the end.
                break;
            case 1:
                // Hands the target Function1 the value false.
                Boolean boolFalse = Boolean.FALSE;
                ((Function1) this.target).invoke(boolFalse);
                return Unit.INSTANCE;
            case 2:
                return HelpFragment.handleHelpAction((HelpFragment) this.target);
            case 3:
                return PromoDetailFragment.onRetryClicked((PromoDetailFragment) this.target);
            case 4:
                // The style itself, as the fallback when the other style is unspecified.
                return (TextForegroundStyle) this.target;
            case 5:
                // Navigates by a fixed action id through SafeNavigation, using the NavController
                // found for the rewards fragment.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131362300);
                SafeNavigation.navigateSafely(NavHostFragment.findNavController((MyRewardsFragment) this.target), action);
                return Unit.INSTANCE;
            case 6:
                ((RedeemPointsViewModel) this.target).getRewards();
                return Unit.INSTANCE;
            // NavController's own back callback update: only the controller reaches its callback
            // and back queue, and it updates them itself.
            case 7:
                throw new UnsupportedOperationException("back callback of " + (NavController) this.target);
            default:
                // Returns an Iterator, not Unit, so callers of this kind must treat the result as
                // one.
                return ((List) this.target).iterator();
        }
        return Unit.INSTANCE;
    }
}
