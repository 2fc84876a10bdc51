/*
 * Collects a saved-state handle and a view model lifecycle through chained setters. build then
 * makes a ViewModelComponentImpl from the singleton and activity-retained components given at
 * construction and from the stored handle.
 */
package app.di4;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class SavedStateHandleFactory implements ViewModelComponentBuilder {
	public final SingletonComponentImpl singletonComponent;
	public final ActivityRetainedComponentImpl activityRetainedComponent;
	public SavedStateHandle savedStateHandle;
	public ViewModelLifecycle viewModelLifecycle;

	public SavedStateHandleFactory(SingletonComponentImpl singletonComponent,
		ActivityRetainedComponentImpl activityRetainedComponent
	) {
		this.singletonComponent = singletonComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public final SavedStateHandleFactory savedStateHandle(SavedStateHandle handle) {
		savedStateHandle = handle;
		// Returns the same builder so the setters can be chained before build.
		return this;
	}

	@Override
	public final SavedStateHandleFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
		viewModelLifecycle = lifecycle;
		return this;
	}

	/**
	 * One view model component per view model, holding the handle set above.
	 */
	@Override
	public final ViewModelComponentImpl build() {
		// The handle is read at build time; each build returns a new component, and building twice
		// gives two components with the same handle.
		return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent,
			savedStateHandle);
	}

}
