/*
 * Wires Dagger Hilt injection into a DialogFragment base. A FragmentComponentManager is built
 * lazily under double-checked locking. It supplies the component that inject, getContext, the
 * layout inflater and the default ViewModel factory all route through. On attach, the host context
 * is wrapped once in a component-aware ContextWrapper and then inject runs, so injected fields are
 * ready only after onAttach.
 */
package app.compose.lambda;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first null check sees a fully built manager that another thread
     * published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag limits injection to one pass per instance.
     */
    private boolean injected = false;
    /**
     * Read once from the host context. When true, getContext returns the wrapper even while
     * super.getContext() is null.
     */
    private boolean disableGetContextFix;

    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * getOrCreateComponentManager calls this only while the field is null and the lock is held.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    
    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    
    public InjectableFragment() {
        // empty constructor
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
        ContextWrapper contextWrapper = this.componentContext;
        // A later attach must reach the same activity the cached wrapper was built on; any other
        // activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null here rather than a stale wrapper, unless the flag read
        // from FragmentGetContextFix turns this off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    
    private void initializeComponentContext() {
        // Built once and kept across attaches, which is why onAttach(Activity) checks the activity
        // before reuse.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a component-aware context so they can resolve Hilt bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    
    /**
     * Precondition: the component must implement ScratcherDemoInjector and this instance must be a
     * ScratcherDemoFragment, or a ClassCastException follows. The flag is set before the call.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ScratcherDemoInjector) this.generatedComponent()).injectScratcherDemo((ScratcherDemoFragment) this);
        }
    }

}
