/*
 * Gives an activity Hilt field injection and Hilt view model support. Both constructors register a
 * context-available listener whose callback calls inject. inject gets the generated component
 * through a component manager that is built lazily under a lock, and hands it the activity as a
 * BaseActivity, once per instance. After super.onCreate the activity takes the saved-state handle
 * holder from the manager, seeding its extras if it is invalid, and clears the holder in
 * onDestroy. View models are created through Hilt's activity factory, which wraps the default
 * factory.
 */
package app.di4;

import android.content.Context;
import android.os.Bundle;

import activity.ActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.va.lottery.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base class needed for hilt injection.
 */
public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
	/**
	 * Volatile so the double-checked locking in getComponentManager never lets another thread see
	 * the reference before the write is visible.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Set before the injection runs, so a repeat call returns at once, even one that follows a
	 * failed cast or injection.
	 */
	private boolean injected = false;
	private SavedStateHandleHolder savedStateHandleHolder;

	public InjectableActivity() {
		super();
		initHilt();
	}

	public InjectableActivity(int contentLayoutId) {
		super(contentLayoutId);
		initHilt();
	}

	private void initHilt() {
		// Registered from both constructors, so an instance is injected once its context is
		// available, whichever constructor made it.
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public final void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	private void initSavedStateHandleHolder() {
		// The holder stays null when the application does not implement dagger.hilt.internal.GeneratedComponentManager, which is why
		// onDestroy checks it for null.
		if (!(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager))
			return;
		savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
		// An invalid holder is given the default view model creation extras; a valid one keeps
		// what it already holds.
		if (savedStateHandleHolder.isInvalid())
			savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public dagger.hilt.internal.GeneratedComponentManager componentManager() {
		return getComponentManager();
	}

	public final ActivityComponentManager getComponentManager() {
		// The unlocked check keeps later calls cheap, and the second check under the lock stops
		// two threads from each creating a manager.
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

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!injected) {
			injected = true;
			// Both casts throw ClassCastException if the component is not an ActivityInjector or
			// the concrete activity is not a BaseActivity.
			ActivityInjector componentManager = (ActivityInjector) generatedComponent();
			BaseActivity activity = (BaseActivity) this;
			componentManager.injectBaseActivity(activity);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSavedStateHandleHolder();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
