/*
 * Supplies the Hilt wiring for ElbeTraFragment: it builds a component context around the
 * fragment's own context and injects the fragment once its host is known. Both attach overloads
 * run the same two steps, setting up the context and then injecting. getContext and the layout
 * inflater then hand out that wrapped context, so child code sees the fragment's component.
 */
package com.va.lottery.feature.rewards.reward_tiers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseFragment;

import app.elbetra.ElbeTraFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of {@link ElbeTraFragment}: wraps the fragment's context for the
 * component and injects the fragment when it is attached.
 */
public abstract class ElbeTraFragmentBase extends BaseFragment {
  /**
   * Created once, on first use, and kept for the fragment's whole life, so a later attach reuses
   * the wrapper around the first host.
   */
  private ContextWrapper componentContext;

  /**
   * Read together with componentContext; while it is false, getContext returns null once the base
   * context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Androidx Fragment.onAttach(Context) also calls onAttach(Activity), so inject runs twice per
   * attach, and this flag makes only the first call do anything.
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
    // Throws IllegalStateException if the cached wrapper belongs to a different activity than the
    // new host, because reusing it would point injection at the old host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null, and this returns null instead of the cached wrapper
    // unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();

    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so if injection throws, later attaches will not
      // retry it.
      injected = true;
      ((ElbeTraFragment_GeneratedInjector) generatedComponent()).inject((ElbeTraFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around the inflater and this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
