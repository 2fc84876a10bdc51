/*
 * Single-method contract through which a component injects a HelpFragment.
 */
package app.more;

import com.va.lottery.feature.more.HelpFragment;

public interface HelpInjector {
    void inject(HelpFragment fragment);
}
