/*
 * Supplies the ILotteryApi built from a generated ILotteryApi. get reads the generated instance
 * from its provider and passes it to the static provideILotteryApi. There the ApiModule singleton
 * produces the result, and a null result fails. Input and output share one type, so if the input
 * provider were this factory, get would recurse without end.
 */
package com.va.lottery.data.api;

import app.lottery.api.ILotteryApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;


public final class ApiModule_ProvideILotteryApiFactory implements Provider<ILotteryApi> {

    private final Provider<ILotteryApi> generatedILotteryApiProvider;

    public ApiModule_ProvideILotteryApiFactory(Provider<ILotteryApi> generatedILotteryApiProvider) {
        this.generatedILotteryApiProvider = generatedILotteryApiProvider;
    }

    public static ApiModule_ProvideILotteryApiFactory create(Provider<ILotteryApi> generatedILotteryApiProvider) {
        return new ApiModule_ProvideILotteryApiFactory(generatedILotteryApiProvider);
    }

    /**
     * The ApiModule instance maps the generated API to the provided one. The result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ILotteryApi provideILotteryApi(ILotteryApi generatedILotteryApi) {
        ILotteryApi api = ApiModule.INSTANCE.provideILotteryApi(generatedILotteryApi);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Adapts the javax provider so that both overloads store the same provider type.
     */
    public static ApiModule_ProvideILotteryApiFactory create(javax.inject.Provider<ILotteryApi> generatedILotteryApiProvider) {
        return new ApiModule_ProvideILotteryApiFactory(Providers.asDaggerProvider(generatedILotteryApiProvider));
    }

    /**
     * There is no caching: the module is asked on every get.
     */
    @Override
    public ILotteryApi get() {
        return provideILotteryApi(this.generatedILotteryApiProvider.get());
    }
}
