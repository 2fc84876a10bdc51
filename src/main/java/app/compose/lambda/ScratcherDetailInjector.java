/*
 * Injection entry for supplying a ScratcherGameDetailFragment's dependencies.
 */
package app.compose.lambda;

import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment;

public interface ScratcherDetailInjector {
    void injectScratcherGameDetail(ScratcherGameDetailFragment fragment);
}
