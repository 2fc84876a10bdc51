package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import di.InstanceFactory;
import di.NonNulls;
import di.Provider2;

import com.va.lottery.data.api.promos.PromotionsValApi;

import inject.InjectionProvider;

/**
 * Input and output share the type PromotionsValApi. If this factory's own output were wired in as
 * manualPromotionsValApiProvider, get() would call itself without end.
 */
public final class ApiModule_ProvidePromotionsValApiFactory implements Provider2<PromotionsValApi> {
  private final Provider2<DrawGamesApi> gamesApiProvider;

  private final Provider2<PromotionsValApi> manualPromotionsValApiProvider;

  @Override
  public PromotionsValApi get() {
    // gamesApiProvider is resolved before the manual provider because Java evaluates arguments
    // left to right.
    return providePromotionsValApi(gamesApiProvider.get(), manualPromotionsValApiProvider.get());
  }

  public static ApiModule_ProvidePromotionsValApiFactory create(
      InjectionProvider<DrawGamesApi> gamesApiProvider,
      InjectionProvider<PromotionsValApi> manualPromotionsValApiProvider) {
    // InstanceFactory wraps both InjectionProvider inputs so this overload and the Provider2
    // overload reach the same constructor.
    return new ApiModule_ProvidePromotionsValApiFactory(InstanceFactory.create(gamesApiProvider), InstanceFactory.create(manualPromotionsValApiProvider));
  }

  public static ApiModule_ProvidePromotionsValApiFactory create(
      Provider2<DrawGamesApi> gamesApiProvider,
      Provider2<PromotionsValApi> manualPromotionsValApiProvider) {
    return new ApiModule_ProvidePromotionsValApiFactory(gamesApiProvider, manualPromotionsValApiProvider);
  }

  public static PromotionsValApi providePromotionsValApi(DrawGamesApi gamesApi,
      PromotionsValApi manualPromotionsValApi) {
    PromotionsValApi api = ApiModule.INSTANCE.providePromotionsValApi(gamesApi, manualPromotionsValApi);
    NonNulls.checkNotNull(api);
    return api;
  }

  public ApiModule_ProvidePromotionsValApiFactory(Provider2<DrawGamesApi> gamesApiProvider,
      Provider2<PromotionsValApi> manualPromotionsValApiProvider) {
    // Providers are stored as given, so a null one fails only at get().
    this.gamesApiProvider = gamesApiProvider;
    this.manualPromotionsValApiProvider = manualPromotionsValApiProvider;
  }
}
