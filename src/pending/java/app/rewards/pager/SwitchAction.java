/*
 * Zero-argument action whose behavior is picked by kind, with the single target cast to whatever
 * that case needs. Kinds 0 to 3 and the default case perform a side effect and return Unit. Kinds
 * 4 and 5 instead return a value: a new ZenvodexRoomDao_Impl over the given database, or a
 * case-insensitive Regex that may be null.
 */
package app.rewards.pager;

import androidx.compose.runtime.MutableState;

import app.core.LazyValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.games.navigation.GameNavHelpers;
import app.helpers.SafeNavigation;
import app.zenvodex.ZenvodexRoomDao_Impl;
import app.routing.PatternHolder;
import androidx.navigation.ActionOnlyNavDirections;

import com.va.lottery.R;
import com.va.lottery.data.database.pelmeren.PelmerenDatabase_Impl;
import com.va.lottery.feature.dashboard.DashboardFragment;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsContentState;
import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerTabTitles;
import com.va.lottery.feature.rewards.points_history.PointsHistoryFragment;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SwitchAction implements Function0 {

    public final int kind;
    public final Object target;

    public SwitchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object value = target;
        // The target is cast only inside its case, so a target of the wrong type for its kind
        // throws ClassCastException when invoke runs.
        switch (kind) {
            case 0: {
                MutableState state = (MutableState) value;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                MyRewardsContentState state = (MyRewardsContentState) value;
                // Asks the content state to reload the list for the coupons tab.
                state.refreshList.invoke(RewardsViewPagerTabTitles.COUPONS);
                return Unit.INSTANCE;
            }
            case 2: {
                // Builds the action from points history to the loyalty screen and navigates with
                // it through SafeNavigation, using the fragment's NavController.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_pointsHistoryFragment_to_loyaltyFragment);
                SafeNavigation.navigateSafely(GameNavHelpers.findNavController((PointsHistoryFragment) value), action);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 callback = (Function1) value;
                // The callback is always invoked with Boolean false.
                boolean flag = false;
                Object result = Boolean.valueOf(flag);
                callback.invoke(result);
                return Unit.INSTANCE;
            }
            case 4: {
                PelmerenDatabase_Impl db = (PelmerenDatabase_Impl) value;
                // A new DAO is created over the database on every call; nothing here caches it.
                return new ZenvodexRoomDao_Impl(db);
            }
            case 5: {
                PatternHolder holder = (PatternHolder) value;
                // The pattern text comes from a lazily computed value; null text gives a null
                // result instead of a Regex.
                String text = (String) ((LazyValue) holder.lazyPattern).getValue();
                Regex regex = null;
                if (text != null) {
                    RegexOption option = RegexOption.IGNORE_CASE;
                    // IGNORE_CASE means a pattern such as abc also matches ABC.
                    regex = new Regex(text, option);
                }
                return regex;
            }
            default: {
                ((DashboardFragment) value).launchLoginFragment();
                return Unit.INSTANCE;
            }
        }
    }
}
