package retained;

import app.di4.ActivityRetainedComponentImpl;
import app.di4.SingletonComponentImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component of one activity. The singleton component is set by
 * SingletonComponentImpl.retainedComponentBuilder before the builder is handed out.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
  public SingletonComponentImpl singletonComponent;

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = savedStateHandleHolder;
    return this;
  }

  @Override
  public ActivityRetainedComponentImpl build() {
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
