package app.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.feature.promos.PromosFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class of {@link PromosFragment}: wraps the fragment context for the component
 * and injects the fragment when it is attached.
 */
public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Built once on first attach; getContext() and later attaches return this same wrapper.
   */
  private ContextWrapper componentContext;

  // Set to true once injection has happened, so that later calls to inject() do nothing.
  private boolean injected = false;

  public HiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public HiltFragment() {
    super();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Check if current componentContext belong to another Activity
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    // Called after super.onAttach, so super.getContext() is already set when the wrapper is built.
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
    if (componentContext == null) {
      // The flag is read only here, from the context of the first attach, and never changes after.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =
          dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // When set, getContext() keeps returning the component context while super.getContext() is null.
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // While detached and the flag is false, this returns null rather than the wrapper from an
    // earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Creates the component manager of this fragment; subclasses may override it.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Lazily creates the component manager for this fragment, using double-checked locking.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInternal() {
    // The volatile read lets calls after the first skip the lock; the second check stops two
    // threads each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Cached component manager for this fragment.
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The first call creates the component manager if it does not exist yet.
   */
  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory is passed in, so it is not replaced outright.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment once; later calls do nothing.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the cast and call, so a call made during injection returns at once.
      // If this fragment is not a PromosFragment, the cast throws after the flag is already set.
      injected = true;
      ((PromosFragmentInjector) this.generatedComponent())
          .injectPromosFragment((PromosFragment) this);
    }
  }

  // Inflated views get a context wrapper tied to this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see a wrapper around this inflater, not the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
