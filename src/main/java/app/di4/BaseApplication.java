/*
 * Holds the application-wide dependency component and injects the application once during
 * onCreate. The component manager is created in the constructor, and both generatedComponent and
 * onCreate read the component through it.
 */
package app.di4;

import android.app.Application;

import appcontext.AppContextModule;

import com.va.lottery.LotteryApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class BaseApplication extends Application
    implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManagerHolder;

  public boolean injected = false;

  public BaseApplication() {
    // The component is built on the first generatedComponent call, from this application.
    componentManagerHolder = new ApplicationComponentManager(
        () -> new SingletonComponentImpl(new AppContextModule(this)));
  }

  @Override
  public final Object generatedComponent()  {
    return componentManagerHolder.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag stops a repeated onCreate from injecting twice. Injection runs before
    // super.onCreate, and the cast fails unless this object is a LotteryApplication.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManagerHolder.generatedComponent()).injectApplication((LotteryApplication) this);
    }
    super.onCreate();
  }
}
