package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import com.va.lottery.data.api.games.GamesIgtApi;

import providers.InjectionProvider;

/**
 * The manual provider supplies the same type this factory provides. Wiring this factory in as that
 * provider would make get call itself forever.
 */
public final class ApiModule_ProvideGamesIgtApiFactory implements Provider2<GamesIgtApi> {

    private final Provider2<DrawGamesApi> gamesApiProvider;

    private final Provider2<GamesIgtApi> manualGamesIgtApiProvider;

    public ApiModule_ProvideGamesIgtApiFactory(Provider2<DrawGamesApi> gamesApiProvider, Provider2<GamesIgtApi> manualGamesIgtApiProvider) {
        this.gamesApiProvider = gamesApiProvider;
        this.manualGamesIgtApiProvider = manualGamesIgtApiProvider;
    }

    public static ApiModule_ProvideGamesIgtApiFactory create(Provider2<DrawGamesApi> gamesApiProvider, Provider2<GamesIgtApi> manualGamesIgtApiProvider) {
        return new ApiModule_ProvideGamesIgtApiFactory(gamesApiProvider, manualGamesIgtApiProvider);
    }

    /**
     * Both inputs go to the ApiModule instance. The result goes through NullChecks.requireNonNull
     * before it is returned.
     */
    public static GamesIgtApi provideGamesIgtApi(DrawGamesApi gamesApi, GamesIgtApi manualGamesIgtApi) {
        GamesIgtApi api = ApiModule.INSTANCE.provideGamesIgtApi(gamesApi, manualGamesIgtApi);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideGamesIgtApiFactory create(InjectionProvider<DrawGamesApi> gamesApiProvider, InjectionProvider<GamesIgtApi> manualGamesIgtApiProvider) {
        return new ApiModule_ProvideGamesIgtApiFactory(InstanceFactory.fromProvider(gamesApiProvider), InstanceFactory.fromProvider(manualGamesIgtApiProvider));
    }

    @Override
    public GamesIgtApi get() {
        // The games API provider is queried before the manual one, on every get.
        return provideGamesIgtApi(this.gamesApiProvider.get(), this.manualGamesIgtApiProvider.get());
    }
}
