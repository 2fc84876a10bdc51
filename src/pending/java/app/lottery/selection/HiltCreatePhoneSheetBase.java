/*
 * Base for a bottom-sheet fragment that binds it to a dependency-injection component and hands out
 * a context, inflater and view-model factory wrapped around that component. Either onAttach
 * overload builds the wrapped context once and then calls inject(), which marks the instance and
 * resolves the component through a lazily created FragmentComponentManager. The Activity overload
 * rejects reattachment to a different activity.
 */
package app.lottery.selection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for CreateZenvodexPhoneFragment. It wraps the fragment context with the component and
 * guards injection with a once-only flag.
 */
public abstract class HiltCreatePhoneSheetBase extends BottomSheetDialogFragment implements
    dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in getComponentManager makes a complete manager
   * visible to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on first wrap from the host context; decides whether getContext returns null after
   * detachment.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public HiltCreatePhoneSheetBase() {

  }

  public HiltCreatePhoneSheetBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * {@inheritDoc}
   *
   * <p><b>Note:</b> If you override this you must call {@code super.onAttach(Activity)} if using
   * {@link Activity} support.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check the activity against the stored componentContext.
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper exists from an earlier attach, its activity must be the one now attaching, or
    // checkState throws.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    // Runs on every attach; both calls return early after their first run.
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
      // super.getContext avoids recursion, since the getContext override calls this method.
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the lookup, so repeated attaches skip this block.
      injected = true;
      // Both casts throw ClassCastException unless the component implements
      // ViewModelComponentBuilder and this is a CreateZenvodexPhoneFragment.
      ViewModelComponentBuilder component = (ViewModelComponentBuilder) generatedComponent();
      CreateZenvodexPhoneFragment fragment = (CreateZenvodexPhoneFragment) this;

    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
        }

  public final FragmentComponentManager getComponentManager() {
    // Outer check skips locking after creation; inner check stops a second thread from creating
    // another manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Detached with the flag false gives null; with the flag true, the wrapper from the last
    // attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone inflates against a component-bound wrapper; the original inflater is unchanged.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Make sure the cloned inflater uses the componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from super handles view models the component does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
