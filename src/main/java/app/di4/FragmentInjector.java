package app.di4;

import com.va.lottery.BaseFragment;

/**
 * Implemented by the fragment component; InjectableFragment injects every BaseFragment through it.
 */
public interface FragmentInjector {
  void injectFragment(BaseFragment baseFragment);
}
