/*
 * Wraps the fragment's context in a dependency-injection component wrapper and triggers injection
 * once the fragment attaches. Both onAttach overloads call super first, then
 * initializeComponentContext, then inject. That order matters because the wrapper is built from
 * super.getContext(), which is only available after attach. The wrapper and the disable flag are
 * created together on the first attach and reused afterwards. getContext and onGetLayoutInflater
 * both hand out this wrapper, so views and later callers resolve dependencies through it.
 */
package com.va.lottery.feature.games.instants;

import app.ui.model.InstantsGameDetailFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InstantsGameDetailFragmentBase extends BaseDetailFragment {

  /**
   * Created once, on the first attach, and kept for the fragment's lifetime, including later
   * re-attaches to the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same moment the wrapper is created and never refreshed. It decides whether
   * getContext keeps returning the wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject, so this flag keeps the component lookup from running
   * twice.
   */
  private boolean injected;

  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    // A repeated attach is accepted only when findActivity of the existing wrapper returns this same
    // activity. Reattaching to a different activity throws IllegalStateException.
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    this.inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds anything; later calls keep the existing wrapper and flag
    // unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the host context is gone (super.getContext() returns null), this returns null unless
    // the flag captured at creation disables that check, in which case the retained wrapper is
    // still returned.
    if (super.getContext() == null
        && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // The fragment has no injected members; its component is only resolved
      InstantsGameDetailFragmentComponent component =
          (InstantsGameDetailFragmentComponent) this.generatedComponent();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the component's context wrapper
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
