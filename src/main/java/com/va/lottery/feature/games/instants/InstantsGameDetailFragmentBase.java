package com.va.lottery.feature.games.instants;

import app.ui.model.InstantsGameDetailFragmentComponent;

import com.va.lottery.BaseDetailFragment;

/**
 * Hilt base of InstantsGameDetailFragment. The component context and the attach hooks come from
 * InjectableBottomSheetFragment (wrapping the context a second time here would nest two component
 * wrappers); the fragment has no injected members, so inject() only resolves its component once.
 */
public abstract class InstantsGameDetailFragmentBase extends BaseDetailFragment {
  private boolean injected;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      InstantsGameDetailFragmentComponent component =
          (InstantsGameDetailFragmentComponent) this.generatedComponent();
    }
  }
}
