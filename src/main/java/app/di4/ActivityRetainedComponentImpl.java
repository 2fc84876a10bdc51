package app.di4;

import components.ActivityComponentBuilder;
import dagger.internal.Provider;
import injection.ProviderCache;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    /**
     * Returns a new holder on every get(). The cast is unchecked, so T must be SavedStateHolder or
     * a supertype of it.
     */
    public static final class SavedStateHolderProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new savedstateimpl.SavedStateHolderImpl();
        }
    }

    public final ActivityRetainedComponentImpl self = this;

    public final Provider<savedstate.SavedStateHolder> savedStateHolderProvider;

    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The plain provider is wrapped by ProviderCache.wrap, and getSavedStateHolder reads only
        // through that wrapper.
        this.savedStateHolderProvider = ProviderCache.wrap(new SavedStateHolderProvider<>());
    }

    @Override
    public final ActivityComponentBuilder getActivityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    @Override
    public final savedstate.SavedStateHolder getSavedStateHolder() {
        return savedStateHolderProvider.get();
    }
}
