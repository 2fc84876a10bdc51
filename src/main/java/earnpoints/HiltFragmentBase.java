/*
 * Hilt-style base fragment that injects the earn-points fragment at most once on attach. Both
 * onAttach overloads build a context wrapper around the host context. They then cast the lazily
 * created component to EarnPointsComponent and this to EarnPointsFragment to inject. getContext,
 * the layout inflater and the default ViewModel factory all go through the wrapper or the
 * component manager, so views and ViewModels share one component.
 */
package earnpoints;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.feature.rewards.earn_points.EarnPointsFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Built on the first attach or the first getContext call and then kept; the Activity overload
     * of onAttach checks it against the new activity.
     */
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManager;

    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after super.getContext becomes null.
     */
    private boolean disableGetContextFix;

    /**
     * Lets both onAttach overloads call inject while the component is asked to inject only once.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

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
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity fails the check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext so the raw host context is wrapped; calling the overridden
            // getContext here would loop back into this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),(Fragment) this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EarnPointsComponent)generatedComponent()).injectEarnPointsFragment((EarnPointsFragment) this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the get-context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, (Fragment) this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Lazily created with double-checked locking.
        if (this.componentManager == null) {
            // The volatile field plus the second null check inside the lock mean concurrent
            // callers create only one manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
