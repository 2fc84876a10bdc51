/*
 * Builds the network services for the data layer in three layers: OkHttp clients, then services on
 * those clients, then wrappers that combine those services. There are two OkHttp clients, a plain
 * one and one that adds MiddlewareInterceptor, and the qualifier annotations decide which one each
 * provider gets. Each service provider uses either Retrofit with a Moshi converter or the
 * generated ApiClient. It pairs that with an ApiConstants base URL plus "/". The wrapper providers
 * at the end take those services as arguments, so the services they depend on must be provided
 * first.
 */
package com.va.lottery.data.api

import app.lottery.api.ILotteryApi
import app.lottery.api.DashboardApi
import app.lottery.api.DrawEntriesApi
import app.lottery.api.DrawGamesApi
import app.lottery.api.ChallengesApi
import app.lottery.api.SitecoreGamesApi
import app.lottery.api.WinningNumbersApi
import app.network.ApiClient

import com.squareup.moshi.Moshi
import com.va.lottery.data.api.login.LoginApi
import com.va.lottery.data.api.foresee.ForeSeeConfigApi
import com.va.lottery.data.api.games.GamesDataServiceApi
import com.va.lottery.data.api.games.GamesIgtApi
import com.va.lottery.data.api.games.GamesValApi
import com.va.lottery.data.api.jackpot.JackpotApi
import com.va.lottery.data.api.jackpot.JackpotApiImpl
import com.va.lottery.data.api.login.model.LogoutApi
import com.va.lottery.data.api.loyalty.LoyaltyApi
import com.va.lottery.data.api.promos.PromotionsValApi
import com.va.lottery.data.api.retail_locator.RetailLocatorApi
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.tickets.TicketsApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Each provider builds its own Retrofit or ApiClient instance, so converters and base URLs are
 * never shared between APIs.
 */
object ApiModule {
    // No logging interceptor is added; the builder is returned unchanged.
    private fun addLogging(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    /**
     * This is the client with no interceptors. Login, logout and the CDN survey config use it, and
     * all of them call the webapi or cdn hosts rather than the api host's passthrough paths.
     */
    @DefaultInterceptorOkHttpClient
    fun providesDefaultOkHttpClient(): OkHttpClient =
        addLogging(OkHttpClient.Builder())
            .build()

    /**
     * Each call builds a new client with its own connection pool and dispatcher, because nothing
     * here caches the result. Sharing depends on the caller reusing one instance.
     */
    @MiddlwareInterceptorOkHttpClient
    fun providesMiddlewareOkHttpClient(): OkHttpClient {
        // addInterceptor registers an application interceptor, so it runs once per call, outside
        // OkHttp's own redirect and retry handling.
        val builder = OkHttpClient.Builder()
            .addInterceptor(MiddlewareInterceptor())
        return addLogging(builder).build()
    }

    /**
     * newBuilder() derives from the injected client, so this ApiClient shares its connection pool
     * and dispatcher.
     */
    fun provideLoginApi(
        moshi: Moshi,
        @DefaultInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): LoginApi = ApiClient(baseUrl = ApiConstants.NPI_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(LoginApi::class.java)

    /**
     * Logout has its own base URL on the v1 player path, while login is rooted at the webapi host.
     * Relative paths in LogoutApi therefore resolve under ".../api/state/v1/player/".
     */
    fun provideLogoutApi(
        moshi: Moshi,
        @DefaultInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): LogoutApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ApiConstants.NPI_LOGOUT_BASE_URL + "/")
            .build()
            .create(LogoutApi::class.java)

    fun provideLoyaltyApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): LoyaltyApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ApiConstants.MIDDLEWARE_LOYALTY_LOGIN_PASSTHROUGH_BASE_URL + "/")
            .build()
            .create(LoyaltyApi::class.java)

    /**
     * The tickets service is built on the promos passthrough constant. That constant and the
     * tickets one both equal API_HOST, so the base is the api host root either way.
     */
    fun provideTicketsApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): TicketsApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ApiConstants.MIDDLEWARE_PROMOS_PASSTHROUGH_BASE_URL + "/")
            .build()
            .create(TicketsApi::class.java)

    /**
     * This uses the same "/esapt/" base as provideManualGamesIgtApi, so both services' relative
     * paths share one prefix.
     */
    fun provideRetailLocatorApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): RetailLocatorApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ApiConstants.MIDDLEWARE_ESA_PASSTHROUGH_BASE_URL + "/")
            .build()
            .create(RetailLocatorApi::class.java)

    /**
     * This is the generated Sitecore client, rooted at the api host. provideSitecoreApi combines
     * it with the hand-written SitecoreApi from provideManualSitecoreApi, which sits under
     * "/scpt/".
     */
    fun provideGeneratedSitecoreApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient
    ): SitecoreGamesApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(SitecoreGamesApi::class.java)

    /**
     * This is the hand-written Sitecore service. It is not handed out directly and is passed to
     * provideSitecoreApi as manualSitecoreApi.
     */
    fun provideManualSitecoreApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): SitecoreApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ApiConstants.MIDDLEWARE_SITECORE_PASSTHROUGH_BASE_URL + "/")
            .build()
            .create(SitecoreApi::class.java)

    /**
     * This is the hand-written data-services service under "/ds/". GamesDataServiceApiWrapper
     * sends its prize lookups here and gets scratchers from DrawGamesApi instead.
     */
    fun provideManualGamesDataServiceApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): GamesDataServiceApi =
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .baseUrl(ApiConstants.MIDDLEWARE_DATA_SERVICES_PASSTHROUGH_BASE_URL + "/")
            .build()
            .create(GamesDataServiceApi::class.java)

    /**
     * This is the hand-written IGT games service on the "/esapt/" base. It is passed to
     * provideGamesIgtApi along with the generated DrawGamesApi.
     */
    fun provideManualGamesIgtApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): GamesIgtApi = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .baseUrl(ApiConstants.MIDDLEWARE_ESA_PASSTHROUGH_BASE_URL + "/")
        .build()
        .create(GamesIgtApi::class.java)

    /**
     * This is the hand-written promotions service. providePromotionsValApi receives it as
     * manualPromotionsValApi and wraps it, and the wrapper has the same interface type.
     */
    fun provideManualPromotionsValApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): PromotionsValApi = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .baseUrl(ApiConstants.MIDDLEWARE_PROMOS_PASSTHROUGH_BASE_URL + "/")
        .build()
        .create(PromotionsValApi::class.java)

    /**
     * The survey SDK's configuration is a static file on the CDN host, fetched without the
     * middleware key.
     */
    fun provideForeSeeConfigApi(
        moshi: Moshi,
        @DefaultInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): ForeSeeConfigApi = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .baseUrl(ApiConstants.CDN_BASE_URL + "/")
        .build()
        .create(ForeSeeConfigApi::class.java)

    /**
     * "v1/active" under the iLottery passthrough base, the same active-games endpoint ILotteryApi
     * calls.
     */
    fun provideGamesVALotteryListApi(
        moshi: Moshi,
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): GamesValApi = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClient)
        .baseUrl(ApiConstants.MIDDLEWARE_ILOTTERY_PASSTHROUGH_BASE_URL + "/")
        .build()
        .create(GamesValApi::class.java)

    /**
     * From here through provideGeneratedILotteryApi, each generated service gets its own ApiClient
     * rooted at the api host. Each one's builder is derived from the middleware client, so the
     * interceptor is carried over.
     */
    fun provideChallengesApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): ChallengesApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(ChallengesApi::class.java)

    /**
     * This is the generated draw-entries service at the api host root on the middleware client.
     */
    fun provideDrawEntriesApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): DrawEntriesApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(DrawEntriesApi::class.java)

    /**
     * This DrawGamesApi feeds three wrappers: the promotions wrapper, the data-services wrapper
     * and the IGT wrapper.
     */
    fun provideGeneratedGamesApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): DrawGamesApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(DrawGamesApi::class.java)

    /**
     * This is the generated winning-numbers service. No wrapper in this module takes it, so
     * callers receive the ApiClient service itself.
     */
    fun provideWinningNumbersApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): WinningNumbersApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(WinningNumbersApi::class.java)

    /**
     * This is the generated dashboard service on the api host root. Like winning numbers, it is
     * returned without a wrapper.
     */
    fun provideDashboardApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): DashboardApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(DashboardApi::class.java)

    /**
     * This is the raw generated ILotteryApi. provideILotteryApi takes it as input and returns a
     * wrapper of the same type.
     */
    fun provideGeneratedILotteryApi(
        @MiddlwareInterceptorOkHttpClient okHttpClient: OkHttpClient,
    ): ILotteryApi = ApiClient(baseUrl = ApiConstants.MIDDLEWARE_PASSTHROUGH_BASE_URL + "/", clientBuilder = okHttpClient.newBuilder())
        .createService(ILotteryApi::class.java)

    /**
     * The return type is the same PromotionsValApi interface as the manual service, so code that
     * depends on PromotionsValApi can take either the wrapper or the raw service.
     */
    fun providePromotionsValApi(
        gamesApi: DrawGamesApi,
        manualPromotionsValApi: PromotionsValApi,
    ): PromotionsValApi = PromotionsValApiWrapper(gamesApi = gamesApi, manualPromotionsValApi = manualPromotionsValApi)


    /**
     * The wrapper combines two services. One is the generated client at the host root and the
     * other is the hand-written one under "/scpt/".
     */
    fun provideSitecoreApi(
        sitecoreApi: SitecoreGamesApi,
        manualSitecoreApi: SitecoreApi,
    ): SitecoreApi = SitecoreApiWrapper(
        sitecoreApi = sitecoreApi,
        manualSitecoreApi = manualSitecoreApi,
    )

    /**
     * This returns GamesDataServiceApiWrapper, which routes scratcher calls to DrawGamesApi and
     * prize calls to the hand-written service.
     */
    fun provideDataServiceApi(
        gamesApi: DrawGamesApi,
        manualGamesDataServiceApi: GamesDataServiceApi,
    ): GamesDataServiceApi = GamesDataServiceApiWrapper(
        gamesApi = gamesApi,
        manualGamesDataServiceApi = manualGamesDataServiceApi,
    )

    /**
     * This is the only provider here that takes no client and no base URL. Whatever JackpotApiImpl
     * does for networking is set up inside it.
     */
    fun provideJackpotApi(): JackpotApi = JackpotApiImpl()

    /**
     * This wrapper has only the generated service as input, with no hand-written counterpart
     * alongside it.
     */
    fun provideILotteryApi(
        generatedILotteryApi: ILotteryApi,
    ): ILotteryApi = ILotteryApiWrapper(generatedILotteryApi)

    /**
     * This pairs the generated DrawGamesApi with the hand-written IGT service from the "/esapt/"
     * base.
     */
    fun provideGamesIgtApi(
        gamesApi: DrawGamesApi,
        manualGamesIgtApi: GamesIgtApi,
    ): GamesIgtApi = GamesIgtApiWrapper(
        gamesApi = gamesApi,
        manualGamesIgtApi = manualGamesIgtApi,
    )
}
