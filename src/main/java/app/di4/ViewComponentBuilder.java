package app.di4;

/**
 * Holds the singleton, retained and activity components it was given. All three are final and set
 * once in the constructor.
 */
public final class ViewComponentBuilder {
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
}
