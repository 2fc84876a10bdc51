/*
 * Sets up Hilt injection for the fragment. On attach it creates a component-wrapped context and
 * injects fields, each only once. The two onAttach overloads share these steps, and a state check
 * rejects a later attach to a different activity. inject hands this object to CloseAccountInjector
 * as a CloseAccountFragment, so the concrete subclass must be that type.
 */
package com.va.lottery.feature.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.more.CloseAccountInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base: wraps the fragment context for the component and injects once on attach.
public abstract class CloseAccountFragmentBase extends MoreSubNavFragment {
  /**
   * Created lazily and reused after that. Its being non-null also shows that disableGetContextFix
   * has been read.
   */
  private ContextWrapper componentContext;

  /**
   * If true, getContext returns the wrapper even when the fragment no longer has a host context.
   */
  private boolean disableGetContextFix;

  /**
   * Stops a second injection, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injection follows wrapper creation, so the component context exists by the time fields are
    // filled.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when componentContext is still null. After that, the wrapper's
    // activity must match the activity being attached.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper, so its value is fixed for the rest of the fragment's life.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix active, this returns null rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Covers calls that arrive before onAttach has created the wrapper.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before calling the injector, so a reentrant inject returns at once.
      injected = true;
      ((CloseAccountInjector) generatedComponent()).inject((CloseAccountFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that reaches this fragment's component instead of the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
