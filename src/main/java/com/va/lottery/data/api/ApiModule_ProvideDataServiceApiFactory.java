/*
 * Supplies the GamesDataServiceApi by combining two inputs, a DrawGamesApi and a separately
 * provided GamesDataServiceApi. get reads both providers and passes their values to the static
 * provideDataServiceApi. There the ApiModule singleton decides the result, and a null result
 * fails. The second input has the same type as the output. If its provider were this factory
 * itself, get would call itself without end.
 */
package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.data.api.games.GamesDataServiceApi;


public final class ApiModule_ProvideDataServiceApiFactory implements Provider<GamesDataServiceApi> {

    private final Provider<DrawGamesApi> gamesApiProvider;

    private final Provider<GamesDataServiceApi> manualGamesDataServiceApiProvider;

    /**
     * The draw games provider comes first and the manual data service provider second. Both create
     * overloads keep this order.
     */
    public ApiModule_ProvideDataServiceApiFactory(Provider<DrawGamesApi> gamesApiProvider, Provider<GamesDataServiceApi> manualGamesDataServiceApiProvider) {
        this.gamesApiProvider = gamesApiProvider;
        this.manualGamesDataServiceApiProvider = manualGamesDataServiceApiProvider;
    }

    public static ApiModule_ProvideDataServiceApiFactory create(Provider<DrawGamesApi> gamesApiProvider, Provider<GamesDataServiceApi> manualGamesDataServiceApiProvider) {
        return new ApiModule_ProvideDataServiceApiFactory(gamesApiProvider, manualGamesDataServiceApiProvider);
    }

    /**
     * Both inputs are handed to the ApiModule instance. The result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GamesDataServiceApi provideDataServiceApi(DrawGamesApi gamesApi, GamesDataServiceApi manualGamesDataServiceApi) {
        GamesDataServiceApi api = ApiModule.INSTANCE.provideDataServiceApi(gamesApi, manualGamesDataServiceApi);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts both javax providers, keeping the same argument order as the other overload.
     */
    public static ApiModule_ProvideDataServiceApiFactory create(javax.inject.Provider<DrawGamesApi> gamesApiProvider, javax.inject.Provider<GamesDataServiceApi> manualGamesDataServiceApiProvider) {
        return new ApiModule_ProvideDataServiceApiFactory(Providers.asDaggerProvider(gamesApiProvider), Providers.asDaggerProvider(manualGamesDataServiceApiProvider));
    }

    /**
     * The draw games value is requested before the manual one, and both gets happen on every call.
     */
    @Override
    public GamesDataServiceApi get() {
        return provideDataServiceApi(this.gamesApiProvider.get(), this.manualGamesDataServiceApiProvider.get());
    }
}
