package tutorial;

import com.va.lottery.feature.tutorial.BottomMenuHintTutorialActivity;

/**
 * Implemented by the activity component; TutorialActivityBase injects the bottom menu tutorial
 * through it.
 */
public interface TutorialActivity_GeneratedInjector {
  void injectBottomMenuHintTutorialActivity(
      BottomMenuHintTutorialActivity bottomMenuHintTutorialActivity);
}
