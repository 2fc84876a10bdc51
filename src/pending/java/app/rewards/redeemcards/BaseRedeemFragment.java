package app.rewards.redeemcards;

import app.di4.FragmentComponent;
import com.va.lottery.BaseFragment;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment;

/** Hilt base of the redeem points screen: injects it through the fragment component. */
public abstract class BaseRedeemFragment extends BaseFragment {
	private boolean injected = false;

	@Override
	public void inject() {
		if (!injected) {
			injected = true;
			((FragmentComponent) generatedComponent()).injectRedeemPointsFragment((RedeemPointsFragment) this);
		}
	}
}
