/*
 * Supplies a GamesIgtApi from two inputs, a DrawGamesApi and a separately provided GamesIgtApi.
 * get reads both providers and passes them to the static provideGamesIgtApi. There the ApiModule
 * singleton chooses the result, and a null result fails. Because the second input shares the
 * output type, pointing its provider at this factory would make get recurse without end.
 */
package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.data.api.games.GamesIgtApi;


public final class ApiModule_ProvideGamesIgtApiFactory implements Provider<GamesIgtApi> {

    private final Provider<DrawGamesApi> gamesApiProvider;

    private final Provider<GamesIgtApi> manualGamesIgtApiProvider;

    /**
     * The argument order is draw games provider, then manual IGT provider, and both create
     * overloads keep it.
     */
    public ApiModule_ProvideGamesIgtApiFactory(Provider<DrawGamesApi> gamesApiProvider, Provider<GamesIgtApi> manualGamesIgtApiProvider) {
        this.gamesApiProvider = gamesApiProvider;
        this.manualGamesIgtApiProvider = manualGamesIgtApiProvider;
    }

    public static ApiModule_ProvideGamesIgtApiFactory create(Provider<DrawGamesApi> gamesApiProvider, Provider<GamesIgtApi> manualGamesIgtApiProvider) {
        return new ApiModule_ProvideGamesIgtApiFactory(gamesApiProvider, manualGamesIgtApiProvider);
    }

    /**
     * Both inputs go to the ApiModule instance. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static GamesIgtApi provideGamesIgtApi(DrawGamesApi gamesApi, GamesIgtApi manualGamesIgtApi) {
        GamesIgtApi api = ApiModule.INSTANCE.provideGamesIgtApi(gamesApi, manualGamesIgtApi);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts both javax providers in the same order as the other overload.
     */
    public static ApiModule_ProvideGamesIgtApiFactory create(javax.inject.Provider<DrawGamesApi> gamesApiProvider, javax.inject.Provider<GamesIgtApi> manualGamesIgtApiProvider) {
        return new ApiModule_ProvideGamesIgtApiFactory(Providers.asDaggerProvider(gamesApiProvider), Providers.asDaggerProvider(manualGamesIgtApiProvider));
    }

    /**
     * The draw games value is fetched before the manual IGT value, on every call.
     */
    @Override
    public GamesIgtApi get() {
        return provideGamesIgtApi(this.gamesApiProvider.get(), this.manualGamesIgtApiProvider.get());
    }
}
