/*
 * Declares a single method that injects dependencies into a given PromoDetailFragment.
 */
package app.ui;

import com.va.lottery.feature.promos.PromoDetailFragment;

public interface PromoDetailFragmentInjector {
  void injectPromoDetailFragment(PromoDetailFragment promoDetailFragment);
}
