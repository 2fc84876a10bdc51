/*
 * Base for the claim-info fragment that connects it to Hilt injection. Whichever onAttach overload
 * runs builds a component context wrapper once and then injects members once, guarded by the
 * injected flag. getContext returns that wrapper instead of the plain host context.
 * onGetLayoutInflater clones the inflater around a similar wrapper so that inflated views also
 * resolve the fragment's component.
 */
package com.va.lottery.feature.ticket_scanner.claim_info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import claiminfo.ClaimInfoFragmentGeneratedInjector;

public abstract class ClaimInfoFragmentBase extends BaseFragment {
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private boolean injected;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Re-attaching to a different activity than the one the wrapper was built for fails here,
    // because the wrapper and the injected objects belong to the first activity.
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
      // Built once on first attach. Later calls keep the existing wrapper even after the fragment
      // detaches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless the flag read when the wrapper was built says
    // to keep returning the earlier wrapper.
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
      ((ClaimInfoFragmentGeneratedInjector) generatedComponent()).injectClaimInfoFragment(
          (ClaimInfoFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
