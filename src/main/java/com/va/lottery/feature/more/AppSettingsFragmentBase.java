/*
 * Prepares the fragment for Hilt injection. On attach it builds a context wrapped for the
 * fragment's component and runs member injection, and each of these happens only once. Both
 * onAttach overloads run the same steps, so attaching again to the same activity does no extra
 * work. getContext and onGetLayoutInflater then hand out contexts tied to that component. inject
 * casts the result of generatedComponent() to AppSettingsInjector and casts this object to
 * AppSettingsFragment, so the concrete fragment must be an AppSettingsFragment.
 */
package com.va.lottery.feature.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.more.AppSettingsInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base: wraps the fragment context for the component and injects once on attach.
public abstract class AppSettingsFragmentBase extends MoreSubNavFragment {
  /**
   * Built lazily by initializeComponentContext and then kept. A non-null value also means
   * disableGetContextFix has already been read.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the stored wrapper even after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Lets inject do its work at most once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so anything that reads getContext during or after
    // injection sees the component context.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because no wrapper exists yet. Later, the activity behind the stored
    // wrapper must be the one passed in now, or the check throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context at the same moment as the wrapper, so the flag stays fixed
      // from then on.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled and no host context, this returns null like a plain detached fragment
    // instead of the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Creates the wrapper lazily if getContext runs before onAttach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second call to inject during injection does
      // nothing.
      injected = true;
      ((AppSettingsInjector) generatedComponent()).inject((AppSettingsFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views it inflates get a context wrapped for this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
