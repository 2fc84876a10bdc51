/*
 * Builds and caches the application-wide object graph for a Dagger/Hilt singleton component. Each
 * dependency has an integer id, and one `SwitchingProvider` branch builds the object for that id.
 * The `init` block wraps every id in `DoubleCheck`, so each object is created on its first `get()`
 * and that same object is returned afterwards. A branch reaches its own dependencies through this
 * component's fields, so one request builds the whole chain behind it, in argument order.
 * `injectApplication` fills `LotteryApplication`, and the other overrides expose the image loader
 * and builders for child components; HTTP API clients come from direct `ApiModule` factory calls
 * inside branches, not from fields here.
 */
package app.di4

import analytics.AccessibilityAnalytics
import analytics.Analytics
import analytics.AnalyticsImpl
import androidx.room.Room
import app.accessibility.AccessibilityReporter
import app.accessibility.AccessibilityStateReporter
import app.cipher.CipherManager
import app.cipher.KeystoreCipher
import app.dashboard2.DashboardRepository
import app.data.FlowDataSource
import app.database.migration.GameDatabaseMigrations
import app.login.ui.LoginRepository
import app.main.wiring.BuildInfoProvider
import app.main.wiring.BuildInfoProviderImpl
import app.main.wiring.ConfigStatusSource
import app.zenvodex.ZenvodexDao
import app.pelmeren.ui.PelmerenRepository
import app.prironia.PriroNiaRepository
import app.ui.PromosRepository
import app.ui.lambdas.GameStatisticsSource
import app.util.random.RandomNumberService
import app.util.random.DataStore
import app.util.random.ExcludingNumberPicker
import app.util.random.NetworkAvailabilityServiceImpl
import app.util.random.NetworkMonitor
import app.winningnumbers.WinningNumbersRepository
import appcontext.AppContextModule
import biometrics.BiometricsAvailabilityChecker
import biometrics.BiometricsAvailabilityServiceImpl
import biometrics.BiometricsRepository
import coil.ImageLoader
import colors.ColorResources
import colors.ColorResourcesImpl
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.common.collect.ImmutableSet
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.LotteryApplication
import com.va.lottery.LotteryApplication_MembersInjector
import com.va.lottery.MainModule
import com.va.lottery.biometrics.BiometricsRepositoryImpl
import com.va.lottery.coil.ValCoilModule_ProvideImageLoaderFactory
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule_ProvideChallengesApiFactory
import com.va.lottery.data.api.ApiModule_ProvideDashboardApiFactory
import com.va.lottery.data.api.ApiModule_ProvideDataServiceApiFactory
import com.va.lottery.data.api.ApiModule_ProvideDrawEntriesApiFactory
import com.va.lottery.data.api.ApiModule_ProvideForeSeeConfigApiFactory
import com.va.lottery.data.api.ApiModule_ProvideGamesIgtApiFactory
import com.va.lottery.data.api.ApiModule_ProvideGeneratedGamesApiFactory
import com.va.lottery.data.api.ApiModule_ProvideGeneratedILotteryApiFactory
import com.va.lottery.data.api.ApiModule_ProvideGeneratedSitecoreApiFactory
import com.va.lottery.data.api.ApiModule_ProvideILotteryApiFactory
import com.va.lottery.data.api.ApiModule_ProvideJackpotApiFactory
import com.va.lottery.data.api.ApiModule_ProvideLoginApiFactory
import com.va.lottery.data.api.ApiModule_ProvideLogoutApiFactory
import com.va.lottery.data.api.ApiModule_ProvideLoyaltyApiFactory
import com.va.lottery.data.api.ApiModule_ProvideManualGamesDataServiceApiFactory
import com.va.lottery.data.api.ApiModule_ProvideManualGamesIgtApiFactory
import com.va.lottery.data.api.ApiModule_ProvideManualPromotionsValApiFactory
import com.va.lottery.data.api.ApiModule_ProvideManualSitecoreApiFactory
import com.va.lottery.data.api.ApiModule_ProvidePromotionsValApiFactory
import com.va.lottery.data.api.ApiModule_ProvideRetailLocatorApiFactory
import com.va.lottery.data.api.ApiModule_ProvideSitecoreApiFactory
import com.va.lottery.data.api.ApiModule_ProvideTicketsApiFactory
import com.va.lottery.data.api.ApiModule_ProvideWinningNumbersApiFactory
import com.va.lottery.data.api.ApiModule_ProvidesDefaultOkHttpClientFactory
import com.va.lottery.data.api.ApiModule_ProvidesMiddlewareOkHttpClientFactory
import com.va.lottery.data.api.promos.PromotionsValApi
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.database.game.GameDatabase
import com.va.lottery.data.database.pelmeren.PelmerenDatabase
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.dashboard.DashboardRepositoryImpl
import com.va.lottery.feature.games.FavoriteGameUseCase
import com.va.lottery.feature.games.GamesListRepositoryImpl
import com.va.lottery.feature.forgot_password.ForgotPasswordRepository
import com.va.lottery.feature.login.LoginRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import com.va.lottery.feature.main.ConfigRepositoryImpl
import com.va.lottery.feature.pelmeren.PelmerenRepositoryImpl
import com.va.lottery.feature.promos.PromoRepositoryImpl
import com.va.lottery.feature.retail_locator.RetailLocatorRepository
import com.va.lottery.feature.retail_locator.RetailLocatorRepositoryImpl
import com.va.lottery.feature.ticket_scanner.PriroNiaRepositoryImpl
import com.va.lottery.feature.winning_numbers.WinningNumbersRepositoryImpl
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import datetime.Clock
import datetime.ClockImpl
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import loyalty.ui.LoyaltyDataSource
import npi.NpiSdkClient
import npi.NpiWrapper
import push.PushNotificationRepositoryFactory
import push.PushNotificationsRepository
import rating.RatingRepositoryImpl
import tutorial.TutorialRepository
import resources.ResourceStrings
import resources.StringResources
import retained.ComponentBuilder

class SingletonComponentImpl(
  val contextModule: AppContextModule,
) : LotteryApplication_HiltComponents.SingletonC() {
  /**
   * Resolves five cached singletons first, then hands them to the members injector, whose calls
   * only assign fields on `app`. Example: the first `npiWrapper.get()` runs branch 0, whose
   * arguments evaluate left to right. That builds `datastore` (1) and `analytics` (2), then
   * `biometricsRepository` (3), which in turn builds the cipher (4) and the availability service
   * (5). Later requests for any of these, such as `featureFlagRepository` reading `datastore`,
   * reuse those objects. The order of the five `get()` calls decides which chain is built first.
   */
  override fun injectApplication(app: LotteryApplication) {
    val npiWrapper = npiWrapper.get()
    val pushNotificationsRepository = pushNotificationRepository.get()
    val featureFlagRepository = featureFlagRepository.get()
    val accessibilityReporter = accessibilityRepository.get()
    val imageLoader = coilImageLoader.get()

    LotteryApplication_MembersInjector.injectNpiWrapper(app, npiWrapper)
    LotteryApplication_MembersInjector.injectPushNotificationRepository(app, pushNotificationsRepository)
    LotteryApplication_MembersInjector.injectFeatureFlagRepository(app, featureFlagRepository)
    LotteryApplication_MembersInjector.injectAccessibilityRepository(app, accessibilityReporter)
    LotteryApplication_MembersInjector.injectImageLoader(app, imageLoader)
  }

  // Creates the binding that belongs to the given provider id.
  class SwitchingProvider<T>(
    val component: SingletonComponentImpl,
    val providerId: Int,
  ) : Provider<T> {

    /**
     * Chooses a branch by `providerId` and builds a new object on every call; caching comes only
     * from the `DoubleCheck` wrapper in `createProvider`. The cast to `T` is unchecked because of
     * erasure, so a field whose declared type does not match its id's object fails only where the
     * value is used. `createProvider` is given each id from 0 to 38 exactly once, so the
     * `AssertionError` branch throws only for an id outside that set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      when (providerId) {
        // Argument names are kept as the constructor declares them: the datastore fills
        // `dataStore`, analytics fills `sessionStore`, and the biometrics repository fills
        // `config`.
        0 -> return NpiSdkClient(
          component.contextModule.application,
          dataStore = component.datastore.get(),
          sessionStore = component.analytics.get(),
          config = component.biometricsRepository.get(),
        ) as T

        // The one `DataStore` instance, read through `component.datastore` by most repositories
        // below, so they all share its state.
        1 -> return DatastoreImpl(
          component.contextModule.application,
        ) as T

        2 -> return AnalyticsImpl(
          component.contextModule.application,
        ) as T

        // Needs ids 1, 4 and 5. Its first request builds the cipher and the availability service
        // if nothing has built them yet.
        3 -> return BiometricsRepositoryImpl(
          store = component.datastore.get(),
          crypto = component.cryptographyManager.get(),
          availabilityChecker = component.biometricsAvailabilityService.get(),
        ) as T

        // Takes no arguments and is cached like every other binding, so all users of
        // `cryptographyManager` share one cipher object.
        4 -> return KeystoreCipher() as T

        5 -> return BiometricsAvailabilityServiceImpl(
          component.contextModule.application,
        ) as T

        // The factory object itself is the binding stored in the `PushNotificationsRepository`
        // field.
        6 -> return PushNotificationRepositoryFactory() as T

        7 -> return FeatureFlagRepositoryImpl(
          datastore = component.datastore.get(),
        ) as T

        // The analytics object here is the same one branch 2 caches, and the second argument is
        // built by id 9.
        8 -> return AccessibilityStateReporter(
          component.analytics.get(),
          component.accessibilityAnalytics.get(),
        ) as T

        9 -> return AccessibilityAnalytics(
          component.contextModule.application,
        ) as T

        // Uses the middleware OkHttp client rather than the default one. The result is cached
        // under id 10, so `imageLoader()` and `injectApplication` return the same loader.
        10 -> return ValCoilModule_ProvideImageLoaderFactory.provideImageLoader(
          component.contextModule.application,
          ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient(),
        ) as T

        // Login and logout APIs both use the default OkHttp client, and each gets its own factory
        // call. Requesting this repository can also build the NPI chain (0 to 5), feature flags
        // (7) and the loyalty chain (13 to 15).
        11 -> return LoginRepositoryImpl(
          loginApi = ApiModule_ProvideLoginApiFactory.provideLoginApi(component.moshi.get(),
            ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient()),
          logoutApi = ApiModule_ProvideLogoutApiFactory.provideLogoutApi(component.moshi.get(),
            ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient()),
          dataStore = component.datastore.get(),
          npiWrapper = component.npiWrapper.get(),
          loyaltyDataSource = component.loyaltyRepository.get(),
          analytics = component.analytics.get(),
          networkMonitor = component.networkAvailabilityService.get(),
          featureFlagRepository = component.featureFlagRepository.get(),
        ) as T

        // Every API factory that takes component.moshi sees these two adapters. Moshi consults
        // adapters in the order they were added, so these win over later or built-in ones for the
        // same type. The Kotlin factory, last, reads the models that have no generated adapter.
        12 -> return Moshi.Builder().add(MainModule.BigDecimalAdapter)
          .add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build() as T

        // Only the loyalty API is given `moshi`; the challenges and draw-entries factories take
        // just the middleware client. The token manager comes from id 14, which makes its own
        // `provideLoyaltyApi` call instead of sharing this one.
        13 -> return LoyaltyRepositoryImpl(
          datastore = component.datastore.get(),
          loyaltyApi = ApiModule_ProvideLoyaltyApiFactory.provideLoyaltyApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          challengesApi = ApiModule_ProvideChallengesApiFactory.provideChallengesApi(
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          drawEntriesApi = ApiModule_ProvideDrawEntriesApiFactory.provideDrawEntriesApi(
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          tokenManager = component.tokenManager.get(),
          dispatcherProvider = component.dispatcherProvider.get(),
        ) as T

        // Built before branch 13 finishes whenever the loyalty repository is requested first,
        // because branch 13 reads `component.tokenManager`.
        14 -> return LoyaltyTokenManager(
          datastore = component.datastore.get(),
          loyaltyApi = ApiModule_ProvideLoyaltyApiFactory.provideLoyaltyApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
        ) as T

        15 -> return DispatcherProviderImpl() as T

        // Cached under id 16, so every repository that checks connectivity gets this one instance
        // under whichever parameter name it uses.
        16 -> return NetworkAvailabilityServiceImpl(
          component.contextModule.application,
        ) as T

        // Calls the Play Core factory with the application context. The cached manager is held in
        // `reviewManager`.
        17 -> return ReviewManagerFactory.create(
          component.contextModule.application,
        ) as T

        // Cached in the field `ratingRepository`, whose declared type is `TutorialRepository`.
        18 -> return RatingRepositoryImpl(
          datastore = component.datastore.get(),
        ) as T

        // Has no dependencies. It is shared by visibility, pelmeren, promos, favorites and winning
        // numbers.
        19 -> return ClockImpl() as T

        20 -> return ResourceStrings(
          component.contextModule.application,
        ) as T

        21 -> return ColorResourcesImpl(
          component.contextModule.application,
        ) as T

        // `localSource` is the DAO from id 23. The first request therefore also builds the Room
        // database (24) and the visibility service (25), which itself needs feature flags and the
        // clock.
        22 -> return PelmerenRepositoryImpl(
          localSource = component.pelmerenDao.get(),
          sitecoreApi = createSitecoreApi(component),
          connectivity = component.networkAvailabilityService.get(),
          clock = component.clock.get(),
          gameVisibilityService = component.gameVisibilityService.get(),
        ) as T

        // Example: the DAO is id 23, and this branch asks for pelmerenDatabase, id 24. The
        // database is therefore built on the first DAO request, not when the component is created.
        23 -> {
          val pelmerenDao = component.pelmerenDatabase.get().zenvodexDao()
          Preconditions.checkNotNullFromProvides(pelmerenDao)
          return pelmerenDao as T
        }

        // Registers no migrations on this builder, unlike the game database in branch 31.
        // `build()` returns the database object, and Room opens the file on the first query.
        24 -> return Room.databaseBuilder(
          component.contextModule.application,
          PelmerenDatabase::class.java,
          "pelmeren_database",
        ).build() as T

        // Because this is cached, every repository that receives it shares one instance, built
        // from the feature flags and clock present at first use.
        25 -> return GameVisibilityService(
          featureFlagRepository = component.featureFlagRepository.get(),
          clock = component.clock.get(),
        ) as T

        // `loyaltyRepository` receives the token manager (14) and `loyaltyState` receives the
        // loyalty repository (13). The shared `moshi` is also passed in directly.
        26 -> return PriroNiaRepositoryImpl(
          ticketsApi = ApiModule_ProvideTicketsApiFactory.provideTicketsApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          sitecoreApi = createSitecoreApi(component),
          connectivity = component.networkAvailabilityService.get(),
          session = component.datastore.get(),
          moshi = component.moshi.get(),
          loyaltyRepository = component.tokenManager.get(),
          loyaltyState = component.loyaltyRepository.get(),
        ) as T

        // Takes no arguments and is cached in the field `appStateTracker`.
        27 -> return ExcludingNumberPicker() as T

        // Resolves every dependency into a local first, then passes them positionally. Argument
        // order differs from resolution order, for example `gameVisibilityService` is passed
        // before `datastore`. A change to the constructor's parameter order must be mirrored in
        // the list at the `return`.
        28 -> {
          val sitecoreApi = createSitecoreApi(component)
          val iLotteryApi = ApiModule_ProvideILotteryApiFactory.provideILotteryApi(
            ApiModule_ProvideGeneratedILotteryApiFactory.provideGeneratedILotteryApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()))
          val dashboardApi = ApiModule_ProvideDashboardApiFactory.provideDashboardApi(
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())
          val promotionsValApi = createPromotionsValApi(component)
          val networkAvailabilityService = component.networkAvailabilityService.get()
          val stringResources = component.stringResources.get()
          val colorResources = component.colorResources.get()
          val datastore = component.datastore.get()
          val gameVisibilityService = component.gameVisibilityService.get()
          val winningNumbersApi = ApiModule_ProvideWinningNumbersApiFactory.provideWinningNumbersApi(
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())
          // The first dashboard request can build the games list repository (29), which pulls in
          // the game DAO (30) and then the game database (31).
          val gamesListRepository = component.gamesListRepository.get()
          // Resolved here although the repository is not given it.
          component.featureFlagRepository.get()
          return DashboardRepositoryImpl(
            sitecoreApi,
            iLotteryApi,
            dashboardApi,
            promotionsValApi,
            networkAvailabilityService,
            gameVisibilityService,
            datastore,
            stringResources,
            colorResources,
            winningNumbersApi,
            gamesListRepository,
          ) as T
        }

        // `provideGeneratedGamesApi` is called three times here: once for `gameLimitedSeriesApi`,
        // once inside `igtApi` and once inside `gamesDataServiceApi`. Each of the last two pairs a
        // generated API with a manual one that decodes through `moshi`.
        29 -> return GamesListRepositoryImpl(
          sitecoreApi = createSitecoreApi(component),
          lotteryDataApi = ApiModule_ProvideILotteryApiFactory.provideILotteryApi(
            ApiModule_ProvideGeneratedILotteryApiFactory.provideGeneratedILotteryApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          gameLimitedSeriesApi = ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          igtApi = ApiModule_ProvideGamesIgtApiFactory.provideGamesIgtApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesIgtApiFactory.provideManualGamesIgtApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          jackpotApi = ApiModule_ProvideJackpotApiFactory.provideJackpotApi(),
          gamesDataServiceApi = ApiModule_ProvideDataServiceApiFactory.provideDataServiceApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesDataServiceApiFactory.provideManualGamesDataServiceApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          promotionsValApi = createPromotionsValApi(component),
          settingsStore = component.datastore.get(),
          favoritesStore = component.gameDao.get(),
          networkMonitor = component.networkAvailabilityService.get(),
          gameVisibilityService = component.gameVisibilityService.get(),
          drawGameConfig = component.stringResources.get(),
        ) as T

        // If `gameDao()` returns null, Dagger's `checkNotNullFromProvides` throws a
        // `NullPointerException` here rather than caching a null. The result is cached under id
        // 30, so branches 29 and 33 share one DAO.
        30 -> {
          val gameDao = component.gameDatabase.get().gameDao()
          Preconditions.checkNotNullFromProvides(gameDao)
          return gameDao as T
        }

        // Registers the version 1 to 2 migration before `build()`. Migrations added to the builder
        // after `build()` would not be part of the returned database.
        31 -> {
          val builder = Room.databaseBuilder(
            component.contextModule.application,
            GameDatabase::class.java,
            "game_database",
          )
          builder.addMigrations(GameDatabaseMigrations.MIGRATION_1_TO_2)
          return builder.build() as T
        }

        // Gets its own promotions and Sitecore API objects from the companion helpers, plus the
        // shared clock, connectivity monitor and datastore.
        32 -> return PromoRepositoryImpl(
          valApi = createPromotionsValApi(component),
          sitecoreApi = createSitecoreApi(component),
          clock = component.clock.get(),
          connectivity = component.networkAvailabilityService.get(),
          session = component.datastore.get(),
        ) as T

        // The use case is wrapped in `DoubleCheck` like the repositories, so every consumer shares
        // one instance. It reads favorites through the same cached game DAO as the games list.
        33 -> return FavoriteGameUseCase(
          favoriteRepository = component.gameDao.get(),
          analytics = component.analytics.get(),
          clock = component.clock.get(),
        ) as T

        // The ForeSee config API uses the default OkHttp client, while the Sitecore API uses the
        // middleware client. `buildInfoProvider` comes from id 35.
        34 -> return ConfigRepositoryImpl(
          sitecoreApi = createSitecoreApi(component),
          buildInfoProvider = component.buildInfoProvider.get(),
          networkMonitor = component.networkAvailabilityService.get(),
          foreSeeConfigApi = ApiModule_ProvideForeSeeConfigApiFactory.provideForeSeeConfigApi(
            component.moshi.get(),
            ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient()),
        ) as T

        35 -> return BuildInfoProviderImpl() as T

        36 -> return RetailLocatorRepositoryImpl(
          api = ApiModule_ProvideRetailLocatorApiFactory.provideRetailLocatorApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          connectivityChecker = component.networkAvailabilityService.get(),
        ) as T

        // The names are kept as the constructor declares them: `userPreferences` receives the
        // clock and `drawGameConfig` receives the string resources. Both game APIs are built the
        // same way as in branch 29, through separate factory calls.
        37 -> return WinningNumbersRepositoryImpl(
          sitecoreApi = createSitecoreApi(component),
          winningNumbersDataSource = ApiModule_ProvideILotteryApiFactory.provideILotteryApi(
            ApiModule_ProvideGeneratedILotteryApiFactory.provideGeneratedILotteryApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          gamesDataServiceApi = ApiModule_ProvideDataServiceApiFactory.provideDataServiceApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesDataServiceApiFactory.provideManualGamesDataServiceApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          igtGamesApi = ApiModule_ProvideGamesIgtApiFactory.provideGamesIgtApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesIgtApiFactory.provideManualGamesIgtApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          cacheStore = component.datastore.get(),
          networkStatusChecker = component.networkAvailabilityService.get(),
          userPreferences = component.clock.get(),
          gameVisibilityService = component.gameVisibilityService.get(),
          drawGameConfig = component.stringResources.get(),
        ) as T

        // Makes its own `provideLoginApi` call with the default client rather than reusing the
        // login repository's instance.
        38 -> return ForgotPasswordRepository(
          ApiModule_ProvideLoginApiFactory.provideLoginApi(component.moshi.get(),
            ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient()),
        ) as T

        else -> throw AssertionError(providerId)
      }
    }
  }
  /**
   * This field and all those below it hold a cached provider assigned in `init`. Each one is the
   * only path the branches use to reach that binding.
   */
  @JvmField val datastore: Provider<DataStore>

  @JvmField val analytics: Provider<Analytics>

  @JvmField val cryptographyManager: Provider<CipherManager>

  @JvmField val biometricsAvailabilityService: Provider<BiometricsAvailabilityChecker>

  @JvmField val biometricsRepository: Provider<BiometricsRepository>

  /**
   * Holds the result of branch 0, an `NpiSdkClient`, under the `NpiWrapper` type. The login
   * repository and the application both read it.
   */
  @JvmField val npiWrapper: Provider<NpiWrapper>

  @JvmField val pushNotificationRepository: Provider<PushNotificationsRepository>

  @JvmField val featureFlagRepository: Provider<FeatureFlagRepository>

  @JvmField val accessibilityAnalytics: Provider<AccessibilityAnalytics>

  @JvmField val accessibilityRepository: Provider<AccessibilityReporter>

  @JvmField val coilImageLoader: Provider<ImageLoader>

  /**
   * Its single `Moshi` instance is passed to every factory and repository that takes `moshi`, so
   * they all decode with the same adapters.
   */
  @JvmField val moshi: Provider<Moshi>

  @JvmField val tokenManager: Provider<LoyaltyTokenManager>

  @JvmField val dispatcherProvider: Provider<DispatcherProvider>

  /**
   * Declared as `LoyaltyDataSource` although branch 13 builds a `LoyaltyRepositoryImpl`. The login
   * and ticket-scanner branches read it.
   */
  @JvmField val loyaltyRepository: Provider<LoyaltyDataSource>

  @JvmField val networkAvailabilityService: Provider<NetworkMonitor>

  @JvmField val loginRepository: Provider<LoginRepository>

  @JvmField val reviewManager: Provider<ReviewManager>

  /**
   * Declared as `TutorialRepository` and filled by branch 18 with a `RatingRepositoryImpl`.
   */
  @JvmField val ratingRepository: Provider<TutorialRepository>

  @JvmField val clock: Provider<Clock>

  @JvmField val stringResources: Provider<StringResources>

  @JvmField val colorResources: Provider<ColorResources>

  @JvmField val pelmerenDatabase: Provider<PelmerenDatabase>

  /**
   * Declared as `ZenvodexDao` and filled by branch 23 from the pelmeren database.
   */
  @JvmField val pelmerenDao: Provider<ZenvodexDao>

  @JvmField val gameVisibilityService: Provider<GameVisibilityService>

  @JvmField val pelmerenRepository: Provider<PelmerenRepository>

  @JvmField val priroNiaRepository: Provider<PriroNiaRepository>

  /**
   * Declared as `RandomNumberService` and filled by branch 27 with an `ExcludingNumberPicker`.
   */
  @JvmField val appStateTracker: Provider<RandomNumberService>

  @JvmField val gameDatabase: Provider<GameDatabase>

  /**
   * Declared as `FlowDataSource` and filled by branch 30 with the game database's DAO.
   */
  @JvmField val gameDao: Provider<FlowDataSource>

  @JvmField val gamesListRepository: Provider<GameStatisticsSource>

  @JvmField val dashboardRepository: Provider<DashboardRepository>

  @JvmField val promoRepository: Provider<PromosRepository>

  @JvmField val favoriteGameUseCase: Provider<FavoriteGameUseCase>

  @JvmField val buildInfoProvider: Provider<BuildInfoProvider>

  @JvmField val configRepository: Provider<ConfigStatusSource>

  @JvmField val retailLocatorRepository: Provider<RetailLocatorRepository>

  @JvmField val winningNumbersRepository: Provider<WinningNumbersRepository>

  @JvmField val forgotPasswordRepository: Provider<ForgotPasswordRepository>

  /**
   * Initialized before the `init` block runs, because property initializers and `init` execute in
   * textual order. It is the reference handed to the child component builders.
   */
  @JvmField val self: SingletonComponentImpl = this

  /**
   * Builds nothing: each provider only records its id. Construction order therefore follows the
   * first `get()` calls, not this list. Every field must be assigned before any `get()` runs,
   * because a branch reads other fields through `component`; a field read before its assignment
   * here would still be null.
   */
  init {
    this.datastore = createProvider(1)
    this.analytics = createProvider(2)
    this.cryptographyManager = createProvider(4)
    this.biometricsAvailabilityService = createProvider(5)
    this.biometricsRepository = createProvider(3)
    this.npiWrapper = createProvider(0)
    this.pushNotificationRepository = createProvider(6)
    this.featureFlagRepository = createProvider(7)
    this.accessibilityAnalytics = createProvider(9)
    this.accessibilityRepository = createProvider(8)
    this.coilImageLoader = createProvider(10)
    this.moshi = createProvider(12)
    this.tokenManager = createProvider(14)
    this.dispatcherProvider = createProvider(15)
    this.loyaltyRepository = createProvider(13)
    this.networkAvailabilityService = createProvider(16)
    this.loginRepository = createProvider(11)
    this.reviewManager = createProvider(17)
    this.ratingRepository = createProvider(18)
    this.clock = createProvider(19)
    this.stringResources = createProvider(20)
    this.colorResources = createProvider(21)
    this.pelmerenDatabase = createProvider(24)
    this.pelmerenDao = createProvider(23)
    this.gameVisibilityService = createProvider(25)
    this.pelmerenRepository = createProvider(22)
    this.priroNiaRepository = createProvider(26)
    this.appStateTracker = createProvider(27)
    this.gameDatabase = createProvider(31)
    this.gameDao = createProvider(30)
    this.gamesListRepository = createProvider(29)
    this.dashboardRepository = createProvider(28)
    this.promoRepository = createProvider(32)
    this.favoriteGameUseCase = createProvider(33)
    this.buildInfoProvider = createProvider(35)
    this.configRepository =
        createProvider(34)
    this.retailLocatorRepository =
        createProvider(36)
    this.winningNumbersRepository = createProvider(37)
    this.forgotPasswordRepository = createProvider(38)
  }

  /**
   * The provider of the binding with this id, cached: DoubleCheck builds it on the first get() and
   * returns that object from then on.
   */
  private fun <T> createProvider(providerId: Int): Provider<T> =
    DoubleCheck.provider(SwitchingProvider<T>(this, providerId))

  /**
   * Returns a new builder on each call, given this component through `self`.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilder(
      self)

  /**
   * Returns the loader cached under id 10, which is the same object `injectApplication` gives to
   * the application.
   */
  override fun imageLoader(): ImageLoader = coilImageLoader.get()

  /**
   * Always an empty set: the fragment getContext fix is not configured, so Hilt's default applies.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Returns a new builder on each call. It is linked to this component through
   * `singletonComponent` before being returned.
   */
  override fun retainedComponentBuilder(): ComponentBuilder {
    val builder = ComponentBuilder()
    builder.singletonComponent = self
    return builder
  }

  /**
   * These helpers take the component as a parameter because the companion has no instance of its
   * own; they read only `component.moshi`.
   */
  companion object {
    /**
     * Called once per consumer: pelmeren, ticket scanner, dashboard, games list, promos, config
     * and winning numbers each get their own SitecoreApi.
     */
    @JvmStatic
    fun createSitecoreApi(component: SingletonComponentImpl): SitecoreApi =
        ApiModule_ProvideSitecoreApiFactory.provideSitecoreApi(ApiModule_ProvideGeneratedSitecoreApiFactory.provideGeneratedSitecoreApi(ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
        ApiModule_ProvideManualSitecoreApiFactory.provideManualSitecoreApi(component.moshi.get(),
        ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()))

    /**
     * Pairs the generated games API, built on the middleware client, with a manual promotions API
     * that decodes through `moshi`. It is called separately by the dashboard (28), games list (29)
     * and promos (32) branches, so each gets its own `PromotionsValApi`.
     */
    @JvmStatic
    fun createPromotionsValApi(component: SingletonComponentImpl): PromotionsValApi =
        ApiModule_ProvidePromotionsValApiFactory.providePromotionsValApi(ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
        ApiModule_ProvideManualPromotionsValApiFactory.provideManualPromotionsValApi(component.moshi.get(),
        ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()))
  }
}
