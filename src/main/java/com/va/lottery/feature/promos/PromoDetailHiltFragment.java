/*
 * Hooks a fragment into Hilt. On the first attach it wraps the host context in a component wrapper
 * and then injects the fragment. Both onAttach overloads run the same initialize-then-inject
 * sequence, and the injected flag makes every later inject call a no-op, so the fragment is
 * injected only once. getContext and the layout inflater hand out the wrapper rather than the raw
 * host context, so lookups made from that context go through the wrapper.
 */
package com.va.lottery.feature.promos;

import promodata.PromoDetailFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.va.lottery.BaseDetailFragment;

/**
 * A fragment that injects its dependencies using Hilt.
 */
public abstract class PromoDetailHiltFragment extends BaseDetailFragment {
    /**
     * Created lazily by initializeComponentContext and then kept; once it is non-null, an attach
     * has already happened.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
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
        // A null wrapper means this is the first attach, so the check passes. A fragment that was
        // attached before and is now reattached to a different activity fails with the message
        // below instead of reusing its old wrapper.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the platform context is gone and the fix is enabled, this returns null, as a
        // detached fragment would. When the fix is disabled, it falls through and returns the
        // wrapper.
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
            // The cast requires this instance to be a PromoDetailFragment; any other subclass
            // fails here with a ClassCastException.
            PromoDetailFragment_GeneratedInjector injector = (PromoDetailFragment_GeneratedInjector) generatedComponent();
            injector.injectPromoDetailFragment((PromoDetailFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapper, so views inflated by this fragment see the
        // wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
