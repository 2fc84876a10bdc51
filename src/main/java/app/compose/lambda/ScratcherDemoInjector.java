/*
 * Injection entry that InjectableFragment.inject uses for a ScratcherDemoFragment.
 */
package app.compose.lambda;

import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment;

public interface ScratcherDemoInjector {
    void injectScratcherDemo(ScratcherDemoFragment fragment);
}
