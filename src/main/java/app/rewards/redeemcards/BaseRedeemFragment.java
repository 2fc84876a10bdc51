package app.rewards.redeemcards;

import com.va.lottery.BaseFragment;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment;

/** Hilt base of the redeem points screen: injects it through the fragment component
 * (RedeemPointsFragmentInjector). */
public abstract class BaseRedeemFragment extends BaseFragment {
	private boolean injected = false;

	@Override
	public void inject() {
		if (!injected) {
			injected = true;
			((RedeemPointsFragmentInjector) generatedComponent()).injectRedeemPointsFragment((RedeemPointsFragment) this);
		}
	}
}
