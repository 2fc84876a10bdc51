/*
 * Base for the scanner hint tutorial fragment that connects it to Hilt injection. Either onAttach
 * overload first makes sure a component context wrapper exists, building it only on the first
 * call, and then injects members once, tracked by the injected flag. getContext returns the
 * wrapper rather than the host context. onGetLayoutInflater wraps the inflater's context in the
 * same way, so views inflated here resolve the fragment's component.
 */
package com.va.lottery.feature.tutorial;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tutorial.ScannerHintTutorialFragmentGeneratedInjector;

public abstract class ScannerHintTutorialFragmentBase extends BaseFragment {
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private boolean injected;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if the fragment already holds a wrapper tied to another activity, since its injected
    // objects were built for that earlier activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper. Later attaches reuse it as long as the activity
      // check above passes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context this yields null. The one exception is when the flag recorded at
    // wrapper creation disables that behaviour, in which case the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ScannerHintTutorialFragmentGeneratedInjector) generatedComponent()).injectScannerHintTutorialFragment(
          (ScannerHintTutorialFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
