/*
 * Single-method contract through which a component injects a GamingControlsFragment.
 */
package app.more;

import com.va.lottery.feature.more.GamingControlsFragment;

public interface GamingControlsInjector {
    void inject(GamingControlsFragment fragment);
}
