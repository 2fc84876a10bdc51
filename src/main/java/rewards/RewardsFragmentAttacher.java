/*
 * Declares a single call that takes a RewardsFragment and leaves its effect to implementations.
 */
package rewards;

import com.va.lottery.feature.rewards.RewardsFragment;

public interface RewardsFragmentAttacher {
    void attachTo(RewardsFragment fragment);
}
