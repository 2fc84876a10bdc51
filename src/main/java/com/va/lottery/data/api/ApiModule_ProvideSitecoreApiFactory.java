/*
 * Supplies the SitecoreApi that ApiModule's shared INSTANCE derives from a SitecoreGamesApi plus
 * another SitecoreApi. get() reads the two stored providers, the SitecoreGamesApi first, and
 * passes both to the static provideSitecoreApi, which refuses a null result. The second input has
 * the same type as the output, so its provider must not resolve back to this factory, or get()
 * would call itself without end.
 */
package com.va.lottery.data.api;

import app.lottery.api.SitecoreGamesApi;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.va.lottery.data.api.sitecore.SitecoreApi;


public final class ApiModule_ProvideSitecoreApiFactory implements Provider<SitecoreApi> {
  private final Provider<SitecoreGamesApi> sitecoreApiProvider;

  /**
   * Provides the SitecoreApi given to the module as the manual argument, distinct from the
   * SitecoreGamesApi in sitecoreApiProvider.
   */
  private final Provider<SitecoreApi> manualSitecoreApiProvider;

  @Override
  public SitecoreApi get() {
    return provideSitecoreApi(sitecoreApiProvider.get(), manualSitecoreApiProvider.get());
  }

  public static ApiModule_ProvideSitecoreApiFactory create(
      javax.inject.Provider<SitecoreGamesApi> sitecoreApiProvider,
      javax.inject.Provider<SitecoreApi> manualSitecoreApiProvider) {
    // Providers wraps both javax.inject.Provider inputs so both overloads reach one constructor.
    return new ApiModule_ProvideSitecoreApiFactory(Providers.asDaggerProvider(sitecoreApiProvider), Providers.asDaggerProvider(manualSitecoreApiProvider));
  }

  /**
   * Overload for Dagger's Provider type; the arguments are stored as passed.
   */
  public static ApiModule_ProvideSitecoreApiFactory create(
      Provider<SitecoreGamesApi> sitecoreApiProvider,
      Provider<SitecoreApi> manualSitecoreApiProvider) {
    return new ApiModule_ProvideSitecoreApiFactory(sitecoreApiProvider, manualSitecoreApiProvider);
  }

  public static SitecoreApi provideSitecoreApi(SitecoreGamesApi sitecoreApi,
      SitecoreApi manualSitecoreApi) {
    SitecoreApi api = ApiModule.INSTANCE.provideSitecoreApi(sitecoreApi, manualSitecoreApi);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvideSitecoreApiFactory(Provider<SitecoreGamesApi> sitecoreApiProvider,
      Provider<SitecoreApi> manualSitecoreApiProvider) {
    this.sitecoreApiProvider = sitecoreApiProvider;
    this.manualSitecoreApiProvider = manualSitecoreApiProvider;
  }
}
