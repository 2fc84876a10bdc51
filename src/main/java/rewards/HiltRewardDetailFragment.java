/*
 * Attaches a fragment-level dependency component to a reward detail fragment and hands out a
 * context wrapped around it. The component manager is created lazily under a lock and shared by
 * generatedComponent and inject. Both onAttach overloads first build the wrapped component context
 * and then call inject, which acts only on its first call. getContext returns that wrapper,
 * onGetLayoutInflater clones the inflater into a fresh wrapper on each call, and the default view
 * model factory is routed through the Hilt fragment factory.
 */
package rewards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.compose.detail.ComposeBaseDetailFragment;
import com.va.lottery.feature.rewards.RewardDetailFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltRewardDetailFragment extends ComposeBaseDetailFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Volatile, so the unlocked null check in componentManagerInstance sees a manager that another
   * thread has fully published.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public FragmentComponentManager componentManager()  {
    return componentManagerInstance();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final Object generatedComponent()  {
    return componentManagerInstance().generatedComponent();
  }

  /**
   * Checks for null twice, outside and inside the lock, so concurrent first calls build only one
   * manager and later calls skip locking.
   */
  public final FragmentComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;

      RewardDetailFragmentInjector injector = (RewardDetailFragmentInjector) generatedComponent();
      RewardDetailFragment fragment = (RewardDetailFragment) this;
      injector.getClass();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails if a context was already set up for a different activity, because
    // initializeComponentContext would otherwise keep reusing the earlier wrapper.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Builds the wrapper and reads the fix flag only once. Later calls keep the first context,
    // even after a re-attach.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this returns null instead of a wrapper. With the
    // fix disabled, it builds or returns the wrapper anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
