/*
 * Single-method contract through which a component injects a CloseAccountFragment.
 */
package app.more;

import com.va.lottery.feature.more.CloseAccountFragment;

public interface CloseAccountInjector {
    void inject(CloseAccountFragment fragment);
}
