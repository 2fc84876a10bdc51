/*
 * Supplies the Hilt wiring for PriroNiaFragment. On attach it wraps the host context once and then
 * runs the generated injector. Every later context lookup and every layout inflation goes through
 * that wrapper.
 */
package com.va.lottery.feature.ticket_scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.prironia.PriroNiaFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of {@link PriroNiaFragment}: wraps the fragment's context for the
 * component and injects the fragment when it is attached.
 */
public abstract class PriroNiaFragmentBase extends BaseFragment {
  /**
   * Filled in lazily by initializeComponentContext and never reset, so it always wraps the context
   * of the first attach.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the Hilt flag when the wrapper is built; it decides whether getContext still
   * returns the wrapper after detach.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads reach inject, since androidx forwards onAttach(Context) to
   * onAttach(Activity), and this flag keeps injection to a single run.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again under another activity fails here, because the wrapper built earlier would
    // still refer to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // A null check makes repeated calls from onAttach and getContext cheap and keeps the first
    // wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached (base context null) and the fix is on, callers get null rather
    // than a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();

    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set first, so a throwing injector is not called a second time on the next attach.
      injected = true;
      ((PriroNiaFragment_GeneratedInjector) generatedComponent()).inject((PriroNiaFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a context tied to this fragment, so inflated views can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
