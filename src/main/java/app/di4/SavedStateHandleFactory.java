package app.di4;

import V3.a_2;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateHandleFactory implements a_2 {
	public final SingletonComponent singletonComponent;
	public final ActivityRetainedComponentImpl activityRetainedComponent;
	public SavedStateHandle savedStateHandle;

	public SavedStateHandleFactory(SingletonComponent singletonComponent,
		ActivityRetainedComponentImpl activityRetainedComponent
	) {
		this.singletonComponent = singletonComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public final SavedStateHandleFactory a(SavedStateHandle handle) {
		savedStateHandle = handle;
		return this;
	}

}
