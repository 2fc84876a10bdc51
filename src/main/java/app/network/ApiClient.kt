/*
 * Creates Retrofit service implementations for a base URL over a caller-supplied OkHttp builder,
 * with plain-string and Moshi JSON converters. The init block normalises the base URL first, and
 * the Retrofit builder is made lazily on the first createService call. Later calls reuse that
 * Retrofit builder, swap in a fresh call factory and build again.
 */
package app.network

import java.util.LinkedHashMap
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient(private var baseUrl: String, private val clientBuilder: OkHttpClient.Builder) {
    /**
     * This must stay lazy: callAdapterFactories and converterFactories are declared below, so
     * reading them during construction would find them still null and forEach would fail.
     */
    private val retrofitLazy = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .apply { callAdapterFactories.forEach { addCallAdapterFactory(it) } }
            .apply { converterFactories.forEach { addConverterFactory(it) } }
    }
    private val clientLazy = lazy {
        clientBuilder
    }
    private val jsonLazy = lazy {
        MoshiFactory.moshiBuilder.build()
    }
    private val callAdapterFactories = emptyList<CallAdapter.Factory>()
    private val converterFactories = listOf<Converter.Factory>(ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(MoshiFactory.moshiBuilder.build()))
    private val extras = LinkedHashMap<Any, Any>()

    init {
        // Retrofit requires the base URL to end with a slash
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // Each call builds a new OkHttpClient from the shared builder, so every service gets its
        // own client instance.
        val client = clientLazy.value.build()
        val retrofitBuilder = retrofitLazy.value

        val retrofit = retrofitBuilder
            .callFactory(client)
            .build()

        return retrofit.create(serviceClass)
    }

    companion object {
        private val rx = lazy {
            MoshiFactory.moshiBuilder.build()
        }
    }
}
