/*
 * Gives a fragment Hilt plumbing: a FragmentComponentManager built on first request, a component
 * Context wrapper built on first attach, and a layout inflater and ViewModel factory routed
 * through Hilt. Attach callbacks call super, build the wrapper from the attached context, then run
 * a one-time inject step that casts the component to ZenvodexItemInjector and this to
 * ZenvodexItemFragment. getContext returns the wrapper in place of the raw context.
 */
package app.pelmeren.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.feature.pelmeren.ZenvodexItemFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltItemFragmentBase extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Written only by initializeComponentContext, so it stays false until the first attach, and
     * getContext returns null before then.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public HiltItemFragmentBase() {
        this.injected = false;
        this.componentManagerLock = new Object();
    }

    public HiltItemFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
        this.componentManagerLock = new Object();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerImpl();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerImpl() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            // The volatile field and a second null check under the lock let the usual path skip
            // locking, while racing threads cannot both call createComponentManager.
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManagerImpl().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment gets null unless the flag was read as true; in that case any wrapper
        // already built is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the framework default factory to build on.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the casts, so a later attach does not retry after a
            // ClassCastException from either cast.
            this.injected = true;
            ZenvodexItemInjector injector = (ZenvodexItemInjector) generatedComponent();
            ZenvodexItemFragment fragment = (ZenvodexItemFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameContext = false;
        super.onAttach(activity);
        ContextWrapper cw = this.componentContext;
        // super.onAttach has already run, so super.getContext() is set when the wrapper is built.
        // The first attach has no wrapper and passes; a later one must resolve to the same
        // activity instance, or checkState fails.
        if (cw == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cw) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no comparison with an existing wrapper.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterCloneInContext = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the framework inflater together with this fragment, so views
        // inflated through it get that wrapper as their context.
        LayoutInflater layoutInflaterCloneInContext = inflaterCloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflaterCloneInContext, this));
        return layoutInflaterCloneInContext;
    }
}
