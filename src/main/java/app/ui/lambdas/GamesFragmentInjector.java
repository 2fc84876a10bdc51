/*
 * Lets BaseGamesFragment inject a GamesFragment through its generated component.
 */
package app.ui.lambdas;

import com.va.lottery.feature.games.GamesFragment;

public interface GamesFragmentInjector {
    void injectGamesFragment(GamesFragment fragment);
}
