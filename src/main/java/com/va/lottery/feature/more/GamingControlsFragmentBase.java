/*
 * Gives the fragment its Hilt setup. On attach it builds a component-wrapped context once and
 * injects once. A precondition refuses a reattach to another activity. The wrapped context is then
 * returned by getContext and used by the layout inflater. inject casts to GamingControlsInjector
 * and passes this object as a GamingControlsFragment, so subclasses must be of that type.
 */
package com.va.lottery.feature.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.more.GamingControlsInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base: wraps the fragment context for the component and injects once on attach.
public abstract class GamingControlsFragmentBase extends MoreSubNavFragment {
  /**
   * Lazily set and then kept. A non-null value means the fix flag has been read too.
   */
  private ContextWrapper componentContext;

  /**
   * True keeps getContext returning the wrapper after the host context is lost.
   */
  private boolean disableGetContextFix;

  /**
   * Prevents double injection from the two onAttach overloads.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper comes before injection, so the component context is ready when fields are
    // filled.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows the first attach. Any later attach must bring the same activity that the stored
    // wrapper resolves to.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Sampled once, together with the wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Returns null when the host context is gone and the fix is on, instead of handing back the
      // wrapper.
      return null;
    }
    initializeComponentContext();
    // Builds the wrapper on demand if onAttach has not run yet.
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before injection, so reentrant calls do nothing.
      injected = true;
      ((GamingControlsInjector) generatedComponent()).inject((GamingControlsFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context that resolves through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
