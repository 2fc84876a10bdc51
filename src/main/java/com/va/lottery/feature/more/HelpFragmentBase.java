/*
 * Prepares the fragment for Hilt injection. On attach it creates a context wrapped for the
 * fragment's component and injects members, each only once, even across both onAttach overloads.
 * getContext and the layout inflater then use that wrapped context. inject casts to HelpInjector
 * and passes this object as a HelpFragment, so the concrete subclass must be one.
 */
package com.va.lottery.feature.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.more.HelpInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base: wraps the fragment context for the component and injects once on attach.
public abstract class HelpFragmentBase extends MoreSubNavFragment {
  /**
   * Built lazily and then kept. A non-null value shows that disableGetContextFix was read with it.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext still returns the wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Ensures injection happens only once across the two attach paths.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper setup comes first, so injection and later getContext calls share the same component
    // context.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes. A later one must come from the activity the stored wrapper belongs
    // to, or the check throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, at the same moment as the wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // With no host and the fix enabled, the fragment returns null like a detached fragment.
      return null;
    }
    initializeComponentContext();
    // Builds the wrapper lazily for calls made before onAttach.
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before calling the injector, so nested calls return without injecting.
      injected = true;
      ((HelpInjector) generatedComponent()).inject((HelpFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so inflated views reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
