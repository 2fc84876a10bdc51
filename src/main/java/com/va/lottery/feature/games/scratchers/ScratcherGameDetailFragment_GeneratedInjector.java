package com.va.lottery.feature.games.scratchers;

/**
 * The fragment component injects a ScratcherGameDetailFragment through this; its Hilt base casts the generated
 * component to it.
 */
public interface ScratcherGameDetailFragment_GeneratedInjector {
    void injectScratcherGameDetailFragment(ScratcherGameDetailFragment fragment);
}
