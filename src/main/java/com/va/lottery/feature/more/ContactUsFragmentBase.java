/*
 * Hooks the fragment into Hilt. On attach it makes a context wrapper for the fragment's component
 * and injects dependencies, doing each only once. getContext and onGetLayoutInflater then give out
 * component-aware contexts. inject casts to ContactUsInjector and passes this object as a
 * ContactUsFragment, which the concrete subclass must be.
 */
package com.va.lottery.feature.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import app.more.ContactUsInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base: wraps the fragment context for the component and injects once on attach.
public abstract class ContactUsFragmentBase extends MoreSubNavFragment {
  /**
   * Created on first need and kept. Once it is non-null, disableGetContextFix has also been set.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper after the host context disappears.
   */
  private boolean disableGetContextFix;

  /**
   * Keeps the two onAttach paths from injecting twice.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection runs, so getContext during injection returns it.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a later attach brings a different activity than the one behind the stored wrapper.
    // A first attach is let through.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context as the wrapper, once only.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // With no host and the fix active, the fragment reports no context, as a detached fragment
      // would.
      return null;
    }
    initializeComponentContext();
    // Lazily builds the wrapper for calls made before onAttach.
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set first, so repeated or nested calls do not inject again.
      injected = true;
      ((ContactUsInjector) generatedComponent()).inject((ContactUsFragment)this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so inflated views see this fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
