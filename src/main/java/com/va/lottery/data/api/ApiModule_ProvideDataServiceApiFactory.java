package com.va.lottery.data.api;

import app.lottery.api.DrawGamesApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import com.va.lottery.data.api.games.GamesDataServiceApi;

import providers.InjectionProvider;

/**
 * The manual provider yields the same type this factory provides, so it must be a separate
 * binding. Passing this factory as its own manual source would make get recurse without end.
 */
public final class ApiModule_ProvideDataServiceApiFactory implements Provider2<GamesDataServiceApi> {

    private final Provider2<DrawGamesApi> gamesApiProvider;

    private final Provider2<GamesDataServiceApi> manualGamesDataServiceApiProvider;

    public ApiModule_ProvideDataServiceApiFactory(Provider2<DrawGamesApi> gamesApiProvider, Provider2<GamesDataServiceApi> manualGamesDataServiceApiProvider) {
        this.gamesApiProvider = gamesApiProvider;
        this.manualGamesDataServiceApiProvider = manualGamesDataServiceApiProvider;
    }

    public static ApiModule_ProvideDataServiceApiFactory create(Provider2<DrawGamesApi> gamesApiProvider, Provider2<GamesDataServiceApi> manualGamesDataServiceApiProvider) {
        return new ApiModule_ProvideDataServiceApiFactory(gamesApiProvider, manualGamesDataServiceApiProvider);
    }

    /**
     * Both inputs are handed to the ApiModule instance. The result goes through
     * NullChecks.requireNonNull before it is returned.
     */
    public static GamesDataServiceApi provideDataServiceApi(DrawGamesApi gamesApi, GamesDataServiceApi manualGamesDataServiceApi) {
        GamesDataServiceApi api = ApiModule.INSTANCE.provideDataServiceApi(gamesApi, manualGamesDataServiceApi);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideDataServiceApiFactory create(InjectionProvider<DrawGamesApi> gamesApiProvider, InjectionProvider<GamesDataServiceApi> manualGamesDataServiceApiProvider) {
        return new ApiModule_ProvideDataServiceApiFactory(InstanceFactory.fromProvider(gamesApiProvider), InstanceFactory.fromProvider(manualGamesDataServiceApiProvider));
    }

    @Override
    public GamesDataServiceApi get() {
        // Both providers are queried on every get, the generated games API first.
        return provideDataServiceApi(this.gamesApiProvider.get(), this.manualGamesDataServiceApiProvider.get());
    }
}
