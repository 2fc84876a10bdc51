package com.va.lottery.coil;

import inject.NullChecks;
import inject.Provider2;
import inject.InstanceFactory;

import android.content.Context;

import coil.ImageLoader;

import okhttp3.OkHttpClient;

import providers.InjectionProvider;

/**
 * This factory keeps no built loader, so every get builds anew through the module.
 */
public final class ValCoilModule_ProvideImageLoaderFactory implements Provider2<ImageLoader> {

    private final Provider2<Context> contextProvider;

    private final Provider2<OkHttpClient> okHttpClientProvider;

    public ValCoilModule_ProvideImageLoaderFactory(Provider2<Context> contextProvider, Provider2<OkHttpClient> okHttpClientProvider) {
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ValCoilModule_ProvideImageLoaderFactory create(Provider2<Context> contextProvider, Provider2<OkHttpClient> okHttpClientProvider) {
        return new ValCoilModule_ProvideImageLoaderFactory(contextProvider, okHttpClientProvider);
    }

    /**
     * Builds the loader on the shared ValCoilModule instance. The result passes through
     * NullChecks.requireNonNull before it is returned.
     */
    public static ImageLoader provideImageLoader(Context context, OkHttpClient okHttpClient) {
        ImageLoader loader = ValCoilModule.INSTANCE.provideImageLoader(context, okHttpClient);
        NullChecks.requireNonNull(loader);
        return loader;
    }

    public static ValCoilModule_ProvideImageLoaderFactory create(InjectionProvider<Context> contextProvider, InjectionProvider<OkHttpClient> okHttpClientProvider) {
        return new ValCoilModule_ProvideImageLoaderFactory(InstanceFactory.fromProvider(contextProvider), InstanceFactory.fromProvider(okHttpClientProvider));
    }

    @Override
    public ImageLoader get() {
        // Both providers are queried on every get, context first.
        return provideImageLoader(this.contextProvider.get(), this.okHttpClientProvider.get());
    }
}
