package tutorial;

import com.va.lottery.feature.tutorial.GamesLobbyHintTutorialFragment;

/** Implemented by the fragment component; GamesLobbyHintTutorialFragmentBase injects through it. */
public interface GamesLobbyHintTutorialFragment_GeneratedInjector {
  void injectGamesLobbyHintTutorialFragment(GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment);
}
