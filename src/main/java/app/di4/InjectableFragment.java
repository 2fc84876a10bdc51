/*
 * Gives a plain fragment Hilt field injection and view model support. On attach, through either
 * overload, super runs first. The fragment then wraps the host context once, notes whether the
 * get-context fix is disabled, and calls inject. inject passes the fragment to the generated
 * component as a BaseFragment, once per instance. getContext and onGetLayoutInflater expose a
 * context wrapped with this fragment, and view models come from Hilt's fragment factory layered
 * over the default one.
 */
package app.di4;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Base class needed for hilt injection. */
@SuppressWarnings("deprecation")
public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
	// Context wrapper
	private ContextWrapper componentContext;
	/**
	 * Volatile so the double-checked locking below publishes the manager to other threads only
	 * once it is fully written.
	 */
	private volatile FragmentComponentManager componentManager;
	private boolean disableGetContextFix;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	public InjectableFragment() {
	}

	public dagger.hilt.internal.GeneratedComponentManager componentManager() {
		return getComponentManager();
	}

	public final FragmentComponentManager getComponentManager() {
		// Unlocked first check for the common case; the locked second check ensures a single
		// manager per fragment.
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
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public InjectableFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/** Sets up the component context and injects this fragment, called on attach. */
	@Override
	public void onAttach(Context context) {
		// Calling super first makes super.getContext() non-null by the time
		// initializeComponentContext reads it.
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// a fragment must not be attached again to a different activity
		dagger.hilt.internal.Preconditions.checkState(componentContext == null ||
				FragmentComponentManager.findActivity(componentContext) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

		initializeComponentContext();
		inject();
	}

	private void initializeComponentContext() {
		// Later attaches keep the first wrapper; the activity check in onAttach(Activity) rejects
		// a different host.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// While detached, null is returned unless the fix is disabled, in which case the stored
		// wrapper is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!injected) {
			// Flag set before the cast, so the injection runs at most once even though both
			// onAttach overloads call inject.
			injected = true;
			// Throws ClassCastException if the generated component is not a FragmentInjector or
			// the fragment is not a BaseFragment.
			FragmentInjector injectable = (FragmentInjector) generatedComponent();
			BaseFragment baseFragment = (BaseFragment) this;
			injectable.injectFragment(baseFragment);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with a fragment-bound wrapper lets inflated views reach this
		// fragment's component.
		return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
	}
}
