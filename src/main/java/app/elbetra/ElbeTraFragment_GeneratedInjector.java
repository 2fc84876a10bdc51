package app.elbetra;

import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;

/** Implemented by the fragment component; ElbeTraFragmentBase injects the fragment through it. */
public interface ElbeTraFragment_GeneratedInjector {
  void inject(ElbeTraFragment elbeTraFragment);
}
