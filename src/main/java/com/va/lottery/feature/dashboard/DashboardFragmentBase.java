/*
 * Hilt attachment for the dashboard fragment: on attach it wraps the host context in a fragment
 * component context once, then injects the fragment through the dashboard component once.
 * getContext and the layout inflater hand out that wrapper, so views inflated here see the
 * component.
 */
package com.va.lottery.feature.dashboard;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.dashboard2.DashboardComponent;

import com.va.lottery.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DashboardFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;
    /**
     * Makes inject a no-op after the first call, so both attach overloads can run it.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    @Override
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object obj = (DashboardComponent) (generatedComponent());
        // Throws ClassCastException unless this instance is a DashboardFragment.
        DashboardFragment fragment = (DashboardFragment) this;
        ((DashboardComponent)obj).inject(fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean checkStateBoolean =
                this.componentContext == null
                        || FragmentComponentManager.findActivity((Context) this.componentContext) == activity;
        // Rejects attaching to a different activity while the cached wrapper still points at the
        // first.
        Preconditions.checkState(
                checkStateBoolean,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null; unless the fix is disabled, null is returned
        // rather than the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, from the same host context, when the wrapper is built.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
