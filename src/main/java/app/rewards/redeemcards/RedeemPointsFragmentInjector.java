package app.rewards.redeemcards;

import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment;

/**
 * Implemented by the fragment component; BaseRedeemFragment injects the redeem points screen
 * through it.
 */
public interface RedeemPointsFragmentInjector {
	void injectRedeemPointsFragment(RedeemPointsFragment redeemPointsFragment);
}
