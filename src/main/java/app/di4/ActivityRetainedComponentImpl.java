package app.di4;

import components.ActivityComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends RetainedEntryPointBase {
    /**
     * Returns a new lifecycle on every get(). The cast is unchecked, so T must be
     * ActivityRetainedLifecycle or a supertype of it.
     */
    public static final class SavedStateHolderProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public final ActivityRetainedComponentImpl self = this;

    public final Provider<ActivityRetainedLifecycle> savedStateHolderProvider;

    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The plain provider is wrapped by DoubleCheck.provider, and getActivityRetainedLifecycle
        // reads only through that wrapper.
        this.savedStateHolderProvider = DoubleCheck.provider(new SavedStateHolderProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return savedStateHolderProvider.get();
    }
}
