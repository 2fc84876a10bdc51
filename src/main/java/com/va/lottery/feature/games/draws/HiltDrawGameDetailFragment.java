/*
 * Hilt base class for the draw game detail fragment. On attach it wraps the host context in a
 * fragment component context, then asks the component to inject the fragment. getContext and
 * onGetLayoutInflater hand out that wrapped context, so views inflated by the fragment resolve
 * through the same component. The injected flag makes repeated injection a no-op, and the null
 * check on componentContext does the same for the wrapper.
 */
package com.va.lottery.feature.games.draws;

import actions.DrawGameDetailFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.va.lottery.BaseDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltDrawGameDetailFragment extends BaseDetailFragment {
    /**
     * Read from the host context only when the wrapper is first created. When it is true,
     * getContext keeps returning the wrapper even after super.getContext() has become null.
     */
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;

    /**
     * Ensures this instance is injected at most once, even though both onAttach overloads call
     * inject().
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
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet, or when the existing wrapper was built for this same
        // activity. Reattaching to a different activity fails the check with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both values come from the same super context and are computed only on the first
            // call. Later calls keep that first wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled (flag false), a detached fragment reports null, as a plain fragment
        // would. With the fix disabled, the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so a re-entrant inject() during injection
        // returns early.
        this.injected = true;
        ((DrawGameDetailFragment_GeneratedInjector) generatedComponent()).injectDrawGameDetailFragment((DrawGameDetailFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context so that inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
