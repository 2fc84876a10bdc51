/*
 * Gives a bottom sheet dialog fragment Hilt support. Either onAttach overload calls super first,
 * then builds a context wrapper around the host context once, records whether the get-context fix
 * is disabled, and runs inject once. getContext and the layout inflater both hand out a context
 * wrapped with this fragment. View models come from Hilt's fragment factory, which wraps the
 * default one. The component manager is created lazily under a lock and serves both
 * generatedComponent and componentManager.
 */
package app.di4;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.va.lottery.BaseDetailFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Base class needed for hilt injection. */
@SuppressWarnings("deprecation")
public abstract class InjectableBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
	// Context wrapper
	private ContextWrapper componentContext;
	/**
	 * Volatile for the double-checked locking in getComponentManager, so a second thread never
	 * sees the reference before the write is visible.
	 */
	private volatile FragmentComponentManager componentManager;
	/**
	 * Read once, when the wrapper is first built, and consulted by getContext after every later
	 * detach.
	 */
	private boolean disableGetContextFix;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	public InjectableBottomSheetFragment() {
		super();
	}

	public dagger.hilt.internal.GeneratedComponentManager componentManager() {
		return getComponentManager();
	}

	public final FragmentComponentManager getComponentManager() {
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

	public InjectableBottomSheetFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/** Sets up the component context and injects this fragment, called on attach. */
	@Override
	public void onAttach(Context context) {
		// super.onAttach runs first, so super.getContext() is already set when the wrapper is
		// built.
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
		// Built once per instance; a later attach to the same activity reuses the first wrapper
		// instead of wrapping again.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Detached with the fix enabled: returns null rather than the old wrapper. With the fix
		// disabled the wrapper is returned even while detached.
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
			// Setting the flag first means the body runs at most once across both onAttach paths.
			injected = true;
			// the component has nothing to inject into BaseDetailFragment
			BadgesComponents injectable = (BadgesComponents) generatedComponent();
			BaseDetailFragment detailFragment = (BaseDetailFragment) this;
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated for this fragment get a context wrapped with the fragment, so they can
		// reach its component rather than only the activity's.
		return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
	}
}
