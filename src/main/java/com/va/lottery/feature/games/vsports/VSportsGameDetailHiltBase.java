package com.va.lottery.feature.games.vsports;

import com.va.lottery.BaseDetailFragment;

import listeners.VSportsGameDetailComponent;

/**
 * Hilt base of VSportsGameDetailFragment. The component context and the attach hooks come from
 * InjectableBottomSheetFragment; the fragment has no injected members, so inject() only resolves
 * its component once.
 */
public abstract class VSportsGameDetailHiltBase extends BaseDetailFragment {
  private boolean injected;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      VSportsGameDetailComponent component = (VSportsGameDetailComponent) generatedComponent();
    }
  }
}
