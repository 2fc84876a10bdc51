/*
 * Sets up Hilt injection for the rewards fragment: each `onAttach` path wraps the host context in
 * a component context wrapper and then injects members once through `generatedComponent()`, cast
 * to `RewardsFragmentAttacher`. The wrapper is created lazily on first need and then shared by
 * both `onAttach` overloads and `getContext`. `onGetLayoutInflater` clones the inflater into a
 * fresh wrapper so inflated views resolve through this fragment.
 */
package com.va.lottery.feature.rewards;

import rewards.RewardsFragmentAttacher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.va.lottery.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRewardsFragment extends BaseFragment {
	/**
	 * Guards `inject` so members are attached at most once, even though both `onAttach` overloads
	 * call it.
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
		ContextWrapper wrapper = componentContext;
		// A null wrapper (first attach) passes; a later attach fails only if the existing wrapper
		// resolves to a different activity.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained."
		);
		initializeComponentContext();
		inject();
	}

	private ContextWrapper componentContext;
	private boolean disableGetContextFix;

	private void initializeComponentContext() {
		// Only the first call builds the wrapper, so later calls keep the context seen at first
		// attach.
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			// Read once, beside the wrapper, so `getContext` keeps one behaviour for the
			// fragment's lifetime.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Once detached, report no context unless the fix is disabled.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		// Covers `getContext` being called before either `onAttach` has built the wrapper.
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public void inject() {
		if (!injected) {
			// Set before `attachTo` so a re-entrant `inject` call from injected code cannot attach
			// twice.
			injected = true;
			((RewardsFragmentAttacher) generatedComponent()).attachTo((RewardsFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The base inflater is kept, but its clone carries a context wrapper tied to this
		// fragment.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
