package com.va.lottery.feature.retail_locator;

/**
 * Implemented by the fragment component (as Hilt generates it): the fragment's Hilt base casts its
 * component to this type to inject the fragment.
 */
public interface RetailLocatorFragment_GeneratedInjector {
  void injectRetailLocatorFragment(RetailLocatorFragment retailLocatorFragment);
}
