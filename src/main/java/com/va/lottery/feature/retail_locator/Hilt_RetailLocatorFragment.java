/*
 * Gives the fragment its Hilt injection and Hilt-aware context. On attach it wraps the host
 * context once in a component context, then injects members once through the fragment's component.
 * getContext and onGetLayoutInflater hand out that wrapper, so views inflated by the fragment
 * resolve the same component. Both onAttach overloads share the componentContext and injected
 * fields, so a repeated attach reuses the first wrapper and skips a second injection.
 */
package com.va.lottery.feature.retail_locator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class Hilt_RetailLocatorFragment extends BaseFragment {
    /**
     * Built lazily on first need and never replaced afterwards; null until then.
     */
    private ContextWrapper componentContext;
    /**
     * Set from dagger.hilt.android.flags.FragmentGetContextFix when the wrapper is first built. When true, getContext returns the wrapper
     * even while super.getContext() is null.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so members are set only once per instance, even though both onAttach overloads
     * call it.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the wrapper built on the first
        // attach would keep pointing at the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() rather than getContext(); the override calls this method,
            // so calling it here would recurse.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment has no host context, so it returns null here unless the flag turns
        // this check off.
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
        this.injected = true;
        ((RetailLocatorFragment_GeneratedInjector) generatedComponent()).injectRetailLocatorFragment((RetailLocatorFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper so inflated views resolve the fragment's component
        // and not just the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
