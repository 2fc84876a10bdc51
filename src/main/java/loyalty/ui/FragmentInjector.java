/*
 * Contract that the fragment's generated dependency component is cast to, so it can inject a
 * LoyaltyOrientationPagerFragment.
 */
package loyalty.ui;

import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment;

public interface FragmentInjector {
   void inject(LoyaltyOrientationPagerFragment fragment);

}
