package com.va.lottery.data.api;

import app.lottery.api.ILotteryApi;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import providers.InjectionProvider;

/**
 * Both input and output are ILotteryApi, so the input provider must be a different binding.
 * Passing this factory as its own source would recurse without end.
 */
public final class ApiModule_ProvideILotteryApiFactory implements Provider2<ILotteryApi> {

    private final Provider2<ILotteryApi> generatedILotteryApiProvider;

    public ApiModule_ProvideILotteryApiFactory(Provider2<ILotteryApi> generatedILotteryApiProvider) {
        this.generatedILotteryApiProvider = generatedILotteryApiProvider;
    }

    public static ApiModule_ProvideILotteryApiFactory create(Provider2<ILotteryApi> generatedILotteryApiProvider) {
        return new ApiModule_ProvideILotteryApiFactory(generatedILotteryApiProvider);
    }

    /**
     * The ApiModule instance maps the generated API to the provided one. The result goes through
     * NullChecks.requireNonNull before it is returned.
     */
    public static ILotteryApi provideILotteryApi(ILotteryApi generatedILotteryApi) {
        ILotteryApi api = ApiModule.INSTANCE.provideILotteryApi(generatedILotteryApi);
        NullChecks.requireNonNull(api);
        return api;
    }

    public static ApiModule_ProvideILotteryApiFactory create(InjectionProvider<ILotteryApi> generatedILotteryApiProvider) {
        return new ApiModule_ProvideILotteryApiFactory(InstanceFactory.fromProvider(generatedILotteryApiProvider));
    }

    @Override
    public ILotteryApi get() {
        return provideILotteryApi(this.generatedILotteryApiProvider.get());
    }
}
