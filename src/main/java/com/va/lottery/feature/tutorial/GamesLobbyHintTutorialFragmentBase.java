package com.va.lottery.feature.tutorial;

import app.di4.InjectableFragment;

import tutorial.GamesLobbyHintTutorialFragment_GeneratedInjector;

/** Hilt base for GamesLobbyHintTutorialFragment: injects its analytics and feature flags on attach. */
public abstract class GamesLobbyHintTutorialFragmentBase extends InjectableFragment {
  private boolean injected;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((GamesLobbyHintTutorialFragment_GeneratedInjector) generatedComponent())
          .injectGamesLobbyHintTutorialFragment((GamesLobbyHintTutorialFragment) this);
    }
  }
}
