package actions;

import com.va.lottery.feature.games.draws.DrawGameDetailFragment;

/**
 * Implemented by the fragment component; HiltDrawGameDetailFragment injects the fragment through
 * it.
 */
public interface DrawGameDetailFragment_GeneratedInjector {
  void injectDrawGameDetailFragment(DrawGameDetailFragment drawGameDetailFragment);
}
