/*
 * Declares the single injection entry point that HiltFragmentBase.inject calls on its generated
 * component.
 */
package earnpoints;

import com.va.lottery.feature.rewards.earn_points.EarnPointsFragment;

public interface EarnPointsComponent {
    void injectEarnPointsFragment(EarnPointsFragment earnPointsFragment);
}
