/*
 * Produces the PromotionsValApi that ApiModule's shared INSTANCE builds from a DrawGamesApi and a
 * second PromotionsValApi. Unlike the Moshi-based factories here, both inputs are other APIs. They
 * are read from their providers at each get() and handed to the static providePromotionsValApi,
 * which rejects a null result. One input has the same type as the output, so the provider supplied
 * for it has to yield that input without calling back into this factory, or get() would recurse.
 */
package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.va.lottery.data.api.promos.PromotionsValApi;


public final class ApiModule_ProvidePromotionsValApiFactory implements Provider<PromotionsValApi> {
  private final Provider<DrawGamesApi> gamesApiProvider;

  /**
   * Supplies the PromotionsValApi passed as the manual argument; it is read after gamesApiProvider
   * on each get().
   */
  private final Provider<PromotionsValApi> manualPromotionsValApiProvider;

  @Override
  public PromotionsValApi get() {
    return providePromotionsValApi(gamesApiProvider.get(), manualPromotionsValApiProvider.get());
  }

  public static ApiModule_ProvidePromotionsValApiFactory create(
      javax.inject.Provider<DrawGamesApi> gamesApiProvider,
      javax.inject.Provider<PromotionsValApi> manualPromotionsValApiProvider) {
    // Providers wraps both javax.inject.Provider inputs so this overload and the Provider
    // overload reach the same constructor.
    return new ApiModule_ProvidePromotionsValApiFactory(Providers.asDaggerProvider(gamesApiProvider), Providers.asDaggerProvider(manualPromotionsValApiProvider));
  }

  public static ApiModule_ProvidePromotionsValApiFactory create(
      Provider<DrawGamesApi> gamesApiProvider,
      Provider<PromotionsValApi> manualPromotionsValApiProvider) {
    return new ApiModule_ProvidePromotionsValApiFactory(gamesApiProvider, manualPromotionsValApiProvider);
  }

  public static PromotionsValApi providePromotionsValApi(DrawGamesApi gamesApi,
      PromotionsValApi manualPromotionsValApi) {
    PromotionsValApi api = ApiModule.INSTANCE.providePromotionsValApi(gamesApi, manualPromotionsValApi);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public ApiModule_ProvidePromotionsValApiFactory(Provider<DrawGamesApi> gamesApiProvider,
      Provider<PromotionsValApi> manualPromotionsValApiProvider) {
    this.gamesApiProvider = gamesApiProvider;
    this.manualPromotionsValApiProvider = manualPromotionsValApiProvider;
  }
}
