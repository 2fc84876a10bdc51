/*
 * HiltFragment.inject casts its generated component to this type and calls its one method.
 */
package app.ui;

import com.va.lottery.feature.promos.PromosFragment;

public interface PromosFragmentInjector {
  void injectPromosFragment(PromosFragment promosFragment);
}
