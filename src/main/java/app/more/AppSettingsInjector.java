/*
 * Single-method contract through which a component injects an AppSettingsFragment.
 */
package app.more;

import com.va.lottery.feature.more.AppSettingsFragment;

public interface AppSettingsInjector {
    void inject(AppSettingsFragment fragment);
}
