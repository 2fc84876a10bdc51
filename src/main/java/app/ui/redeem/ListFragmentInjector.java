/*
 * Injects a RedeemPointsListFragment; InjectableFragment.inject calls it at most once per
 * fragment.
 */
package app.ui.redeem;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListFragment;

public interface ListFragmentInjector {
    void inject(RedeemPointsListFragment redeemPointsListFragment);
}
