/*
 * Callback that hands a draw game detail fragment to its implementer.
 */
package app.ui.actions;

import com.va.lottery.feature.games.draws.DrawGameDetailFragment;

public interface DrawGameDetailCallback {
    void onDrawGameDetail(DrawGameDetailFragment detailFragment);
}
