/*
 * Collects the three components and a View, then builds a ViewInjector for views; the builder is
 * mutable, and view() returns the builder itself so the view can be set and build() called in one
 * chain.
 */
package app.di4;

import android.view.View;

public final class ViewComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final ActivityComponentImpl activityComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public final SingletonComponentImpl singletonComponent;

    public ViewComponentBuilder(SingletonComponentImpl singletonComponent,
                         ActivityRetainedComponentImpl retainedComponent,
                         ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    public View view;

    /**
     * Stores the view and returns this same builder instead of a new one.
     */
    @Override
    public ViewComponentBuilder view(View view) {
        this.view = view;
        return this;
    }

    /**
     * Views are injected from the singleton component only.
     */
    @Override
    public ViewInjector build() {
        return new ViewInjector(singletonComponent);
    }
}
