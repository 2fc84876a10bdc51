package promodata;

import com.va.lottery.feature.promos.PromoDetailFragment;

/** Implemented by the fragment component; PromoDetailHiltFragment injects the fragment through it. */
public interface PromoDetailFragment_GeneratedInjector {
  void injectPromoDetailFragment(PromoDetailFragment promoDetailFragment);
}
