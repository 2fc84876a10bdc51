package app.ui.lambdas;

import androidx.compose.ui.text.style.TextForegroundStyle;

import com.va.lottery.feature.games.filter.FilterViewModel;
import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.promos.PromoDetailFragment;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsFragment;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsViewModel;

import app.helpers.SafeNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * One Function0 class for several actions. kind picks the action and target is cast to the type
 * that action needs, so kind and target must be created as a matching pair.
 */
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
                break;
            case 1:
                // Calls the stored callback with false.
                Boolean boolFalse = Boolean.FALSE;
                ((Function1) this.target).invoke(boolFalse);
                return Unit.INSTANCE;
            case 2:
                return HelpFragment.handleHelpAction((HelpFragment) this.target);
            case 3:
                return PromoDetailFragment.onRetryClicked((PromoDetailFragment) this.target);
            case 4:
                return TextForegroundStyle.a((TextForegroundStyle) this.target);
            case 5:
                // Navigates with a fixed action id from the controller of the rewards fragment,
                // through SafeNavigation.
                r0.a_2 action = new r0.a_2(2131362300);
                SafeNavigation.navigateSafely(H0.g_2.c((MyRewardsFragment) this.target), action);
                return Unit.INSTANCE;
            case 6:
                ((RedeemPointsViewModel) this.target).getRewards();
                return Unit.INSTANCE;
            // Enables the back callback only when g is set and the back queue holds at least two
            // entries whose destination is not an r0.C_2.
            case 7:
                r0.x navController = (r0.x) this.target;
                b.m_2 callback = navController.f;
                boolean callbackAllowed = navController.g;
                boolean enabled = false;
                if (callbackAllowed) {
                    z4.k_2<r0.v> backQueue = navController.b.f;
                    int count;
                    if (backQueue != null && backQueue.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = backQueue.iterator();
                        count = 0;
                        // Counts back stack entries whose destination is not a graph
                        while (iterator.hasNext()) {
                            // A count that wraps past Integer.MAX_VALUE turns negative and raises
                            // ArithmeticException instead of giving a wrong total.
                            if (!(((r0.v) iterator.next()).b instanceof r0.C_2) && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    if (count > 1) {
                        enabled = true;
                    }
                }
                callback.setEnabled(enabled);
                return Unit.INSTANCE;
            default:
                // The default kind returns a fresh iterator over the target list, not Unit.
                return ((List) this.target).iterator();
        }
        return Unit.INSTANCE;
    }
}
