/*
 * Base fragment that ties itself to a Hilt fragment component. The component manager is created
 * lazily under a lock, and the fragment's context and layout inflater are wrapped with that
 * component. Injection runs once on attach: the wrapper is built from the host context, then
 * inject() hands this fragment to the generated component, so the instance must be a MoreFragment.
 * View models use the Hilt default factory, which wraps the superclass factory.
 */
package app.more;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.feature.more.MoreFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked read in getOrCreateComponentManager sees a fully built
     * manager created on another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Both onAttach overloads call inject(), and this flag turns every call after the first into a
     * no-op.
     */
    private boolean injected;

    public HiltFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Builds the wrapper only once, and later attaches reuse it. The flag read from the host
     * context decides whether getContext keeps returning the wrapper once the host context is
     * gone.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            ContextWrapper wrapped = FragmentComponentManager.createContextWrapper(superContext, this);
            this.componentContext = wrapped;
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so this returns null. After detach it
        // also returns null, unless the fix is disabled, in which case the old wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails when a later attach comes from a different activity than the one the existing
        // wrapper was built on.
        Preconditions.checkState(context == null
                || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper, so views inflated through it see the
        // component-wrapped context.
        LayoutInflater wrapped = superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
        return wrapped;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MoreFragmentListener) generatedComponent()).onMoreFragmentSelected((MoreFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
