package app.di4;

import android.app.Service;

/**
 * Builds the component of one service. Only the singleton component takes part.
 */
public final class ServiceComponentBuilder
    implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public Service service;

  public ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = service;
    return this;
  }

  @Override
  public FirebaseServiceInjector build() {
    return new FirebaseServiceInjector(singletonComponent);
  }
}
