package com.va.lottery.data.api;

import app.lottery.api.SitecoreGamesApi;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.va.lottery.data.api.sitecore.SitecoreApi;

import inject.InjectionProvider;

/**
 * Input and output share the type SitecoreApi. If this factory's own output were bound as
 * manualSitecoreApiProvider, get() would recurse without end.
 */
public final class ApiModule_ProvideSitecoreApiFactory implements Provider2<SitecoreApi> {
  private final Provider2<SitecoreGamesApi> sitecoreApiProvider;

  private final Provider2<SitecoreApi> manualSitecoreApiProvider;

  @Override
  public SitecoreApi get() {
    // The SitecoreGamesApi is resolved before the manual SitecoreApi, per Java's argument order.
    return provideSitecoreApi(sitecoreApiProvider.get(), manualSitecoreApiProvider.get());
  }

  public static ApiModule_ProvideSitecoreApiFactory create(
      InjectionProvider<SitecoreGamesApi> sitecoreApiProvider,
      InjectionProvider<SitecoreApi> manualSitecoreApiProvider) {
    // InstanceFactory wraps both InjectionProvider inputs so both overloads reach one constructor.
    return new ApiModule_ProvideSitecoreApiFactory(InstanceFactory.create(sitecoreApiProvider), InstanceFactory.create(manualSitecoreApiProvider));
  }

  public static ApiModule_ProvideSitecoreApiFactory create(
      Provider2<SitecoreGamesApi> sitecoreApiProvider,
      Provider2<SitecoreApi> manualSitecoreApiProvider) {
    return new ApiModule_ProvideSitecoreApiFactory(sitecoreApiProvider, manualSitecoreApiProvider);
  }

  public static SitecoreApi provideSitecoreApi(SitecoreGamesApi sitecoreApi,
      SitecoreApi manualSitecoreApi) {
    SitecoreApi api = ApiModule.INSTANCE.provideSitecoreApi(sitecoreApi, manualSitecoreApi);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvideSitecoreApiFactory(Provider2<SitecoreGamesApi> sitecoreApiProvider,
      Provider2<SitecoreApi> manualSitecoreApiProvider) {
    // Providers are stored unchecked, so a null one surfaces only on get().
    this.sitecoreApiProvider = sitecoreApiProvider;
    this.manualSitecoreApiProvider = manualSitecoreApiProvider;
  }
}
