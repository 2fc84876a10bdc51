package app.di4;

import com.va.lottery.coil.ImageLoaderEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds the base of the application's root component: the entry points that the Hilt runtime and
 * the app look up on the application (retained and service component builders, the fragment
 * context flag, the image loader) and the application injector.
 */
public final class LotteryApplication_HiltComponents {
  private LotteryApplication_HiltComponents() {}

  public abstract static class SingletonC implements ApplicationInjector,
      ImageLoaderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
