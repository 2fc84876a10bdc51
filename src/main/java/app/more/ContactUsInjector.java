/*
 * Single-method contract through which a component injects a ContactUsFragment.
 */
package app.more;

import com.va.lottery.feature.more.ContactUsFragment;

public interface ContactUsInjector {
    void inject(ContactUsFragment fragment);
}
