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
import app.login.ui.SessionRepository2
import app.main.wiring.BuildInfoProvider
import app.main.wiring.BuildInfoProviderImpl
import app.main.wiring.ConfigStatusSource
import app.zenvodex.ZenvodexDao
import app.pelmeren.ui.PelmerenRepository
import app.prironia.PriroNiaRepository
import app.ui.PromosRepository
import app.ui.lambdas.GameStatisticsSource
import app.util.random.AppStateTracker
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
import rating.TutorialRepository
import resources.ResourceStrings
import resources.StringResources
import retained.ComponentBuilder

/**
 * Root component for the application. Each binding has one Provider field, and the field is paired
 * with a numbered branch of SwitchingProvider. Every binding that needs a Context gets the
 * application from contextModule.
 */
class SingletonComponentImpl(
  val contextModule: AppContextModule,
) : LotteryApplication_HiltComponents.SingletonC() {
  /**
   * All five values are fetched before any field is set. If one get() throws, the application is
   * left with none of them injected.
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
     * T is erased, so none of these casts is checked here. If an id is paired with a field of
     * another type, the ClassCastException shows up where the value is used, not in this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Valid ids are 0 to 37; any other id throws AssertionError carrying the id. Each call
      // builds a new object. Only a caching wrapper around this provider makes a binding single.
      when (providerId) {
        // Resolves datastore (id 1), analytics (id 2) and biometricsRepository (id 3), which in
        // turn pulls in ids 4 and 5.
        0 -> return NpiSdkClient(
          component.contextModule.application,
          datastore = component.datastore.get(),
          analytics = component.analytics.get(),
          biometricsRepository = component.biometricsRepository.get(),
        ) as T

        1 -> return DatastoreImpl(
          component.contextModule.application,
        ) as T

        2 -> return AnalyticsImpl(
          component.contextModule.application,
        ) as T

        // Needs ids 1, 4 and 5. All three are reached through the component's fields, so they come
        // back from the same providers every other binding uses.
        3 -> return BiometricsRepositoryImpl(
          datastore = component.datastore.get(),
          cryptographyManager = component.cryptographyManager.get(),
          biometricsAvailabilityService = component.biometricsAvailabilityService.get(),
        ) as T

        4 -> return KeystoreCipher() as T

        5 -> return BiometricsAvailabilityServiceImpl(
          component.contextModule.application,
        ) as T

        6 -> return PushNotificationRepositoryFactory() as T

        7 -> return FeatureFlagRepositoryImpl(
          datastore = component.datastore.get(),
        ) as T

        8 -> return AccessibilityStateReporter(
          analytics = component.analytics.get(),
          accessibilityAnalytics = component.accessibilityAnalytics.get(),
        ) as T

        9 -> return AccessibilityAnalytics(
          component.contextModule.application,
        ) as T

        // The image loader uses the middleware OkHttp client factory, the same factory the
        // loyalty, games and sitecore APIs use below.
        10 -> return ValCoilModule_ProvideImageLoaderFactory.provideImageLoader(
          component.contextModule.application,
          ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient(),
        ) as T

        // Login and logout use the default OkHttp client, not the middleware one, and each API
        // comes from its own factory call.
        11 -> return LoginRepositoryImpl(
          loginApi = ApiModule_ProvideLoginApiFactory.provideLoginApi(component.moshi.get(),
            ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient()),
          logoutApi = ApiModule_ProvideLogoutApiFactory.provideLogoutApi(component.moshi.get(),
            ApiModule_ProvidesDefaultOkHttpClientFactory.providesDefaultOkHttpClient()),
          datastore = component.datastore.get(),
          npiWrapper = component.npiWrapper.get(),
          loyaltyRepository = component.loyaltyRepository.get(),
          analytics = component.analytics.get(),
          networkAvailabilityService = component.networkAvailabilityService.get(),
          featureFlagRepository = component.featureFlagRepository.get(),
        ) as T

        // Every API factory that takes component.moshi sees these two adapters. Moshi consults
        // adapters in the order they were added, so these win over later or built-in ones for the
        // same type.
        12 -> return Moshi.Builder().add(MainModule.BigDecimalAdapter)
          .add(MainModule.JSONObjectAdapter).build() as T

        // loyaltyApi is built here and again in the token manager branch, id 14, by separate
        // factory calls.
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

        // Reached from the loyalty repository (id 13) and the ticket scanner (id 26) through
        // component.tokenManager.
        14 -> return LoyaltyTokenManager(
          datastore = component.datastore.get(),
          loyaltyApi = ApiModule_ProvideLoyaltyApiFactory.provideLoyaltyApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
        ) as T

        15 -> return DispatcherProviderImpl() as T

        16 -> return NetworkAvailabilityServiceImpl(
          component.contextModule.application,
        ) as T

        17 -> return ReviewManagerFactory.create(
          component.contextModule.application,
        ) as T

        18 -> return RatingRepositoryImpl(
          datastore = component.datastore.get(),
        ) as T

        19 -> return ClockImpl() as T

        20 -> return ResourceStrings(
          component.contextModule.application,
        ) as T

        21 -> return ColorResourcesImpl(
          component.contextModule.application,
        ) as T

        22 -> return PelmerenRepositoryImpl(
          pelmerenDao = component.pelmerenDao.get(),
          sitecoreApi = createSitecoreApi(component),
          networkAvailabilityService = component.networkAvailabilityService.get(),
          clock = component.clock.get(),
          gameVisibilityService = component.gameVisibilityService.get(),
        ) as T

        // Example: the DAO is id 23, and this branch asks for pelmerenDatabase, id 24. The
        // database is therefore built on the first DAO request, not when the component is created.
        23 -> {
          val pelmerenDao = component.pelmerenDatabase.get().pelmerenDao()
          // Throws NullPointerException if the database returns no DAO, so a null is never handed
          // out or cached.
          Preconditions.checkNotNullFromProvides(pelmerenDao)
          return pelmerenDao as T
        }

        // The name is the database file name on the device. Renaming it opens a new, empty
        // database and leaves the old file behind. No migrations are registered here, so under
        // Room's rules a version change without a migration fails when the database is opened.
        24 -> return Room.databaseBuilder(
          component.contextModule.application,
          PelmerenDatabase::class.java,
          "pelmeren_database",
        ).build() as T

        25 -> return GameVisibilityService(
          featureFlagRepository = component.featureFlagRepository.get(),
          clock = component.clock.get(),
        ) as T

        26 -> return PriroNiaRepositoryImpl(
          ticketsApi = ApiModule_ProvideTicketsApiFactory.provideTicketsApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          sitecoreApi = createSitecoreApi(component),
          networkAvailabilityService = component.networkAvailabilityService.get(),
          datastore = component.datastore.get(),
          moshi = component.moshi.get(),
          tokenManager = component.tokenManager.get(),
          loyaltyRepository = component.loyaltyRepository.get(),
        ) as T

        27 -> return ExcludingNumberPicker() as T

        // Every dependency is resolved into a local before construction, and any failure stops
        // before the repository exists. The constructor call below is positional, so the argument
        // order has to match its parameter list.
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
          // Id 29. When cached, this is the same GamesListRepositoryImpl the rest of the component
          // receives.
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

        // gameDao comes from id 30, which opens gameDatabase, id 31.
        29 -> return GamesListRepositoryImpl(
          sitecoreApi = createSitecoreApi(component),
          iLotteryApi = ApiModule_ProvideILotteryApiFactory.provideILotteryApi(
            ApiModule_ProvideGeneratedILotteryApiFactory.provideGeneratedILotteryApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          gamesApi = ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          gamesIgtApi = ApiModule_ProvideGamesIgtApiFactory.provideGamesIgtApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesIgtApiFactory.provideManualGamesIgtApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          jackpotDataApi = ApiModule_ProvideJackpotApiFactory.provideJackpotApi(),
          gamesDataServiceApi = ApiModule_ProvideDataServiceApiFactory.provideDataServiceApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesDataServiceApiFactory.provideManualGamesDataServiceApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          promotionsValApi = createPromotionsValApi(component),
          datastore = component.datastore.get(),
          gameDao = component.gameDao.get(),
          networkAvailabilityService = component.networkAvailabilityService.get(),
          gameVisibilityService = component.gameVisibilityService.get(),
          stringResources = component.stringResources.get(),
        ) as T

        // Same pattern as id 23: the DAO comes from the cached game database, and a null DAO
        // throws instead of being returned.
        30 -> {
          val gameDao = component.gameDatabase.get().gameDao()
          Preconditions.checkNotNullFromProvides(gameDao)
          return gameDao as T
        }

        // "game_database" is the file name on the device. Changing it starts from an empty
        // database.
        31 -> {
          val builder = Room.databaseBuilder(
            component.contextModule.application,
            GameDatabase::class.java,
            "game_database",
          )
          // Migrations must be added before build(). The built database takes no further
          // migrations from this builder.
          builder.addMigrations(GameDatabaseMigrations)
          return builder.build() as T
        }

        32 -> return PromoRepositoryImpl(
          promotionsValApi = createPromotionsValApi(component),
          sitecoreApi = createSitecoreApi(component),
          clock = component.clock.get(),
          networkAvailabilityService = component.networkAvailabilityService.get(),
          datastore = component.datastore.get(),
        ) as T

        // gameDao is cached, so this use case and GamesListRepositoryImpl share one DAO instance.
        33 -> return FavoriteGameUseCase(
          gameDao = component.gameDao.get(),
          analytics = component.analytics.get(),
          clock = component.clock.get(),
        ) as T

        // buildInfoProvider is id 35, cached by DoubleCheck.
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
          retailLocatorApi = ApiModule_ProvideRetailLocatorApiFactory.provideRetailLocatorApi(component.moshi.get(),
            ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
          networkAvailabilityService = component.networkAvailabilityService.get(),
        ) as T

        37 -> return WinningNumbersRepositoryImpl(
          sitecoreApi = createSitecoreApi(component),
          iLotteryApi = ApiModule_ProvideILotteryApiFactory.provideILotteryApi(
            ApiModule_ProvideGeneratedILotteryApiFactory.provideGeneratedILotteryApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          gamesDataServiceApi = ApiModule_ProvideDataServiceApiFactory.provideDataServiceApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesDataServiceApiFactory.provideManualGamesDataServiceApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          gamesIgtApi = ApiModule_ProvideGamesIgtApiFactory.provideGamesIgtApi(
            ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
            ApiModule_ProvideManualGamesIgtApiFactory.provideManualGamesIgtApi(component.moshi.get(),
              ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient())),
          datastore = component.datastore.get(),
          networkAvailabilityService = component.networkAvailabilityService.get(),
          clock = component.clock.get(),
          gameVisibilityService = component.gameVisibilityService.get(),
          stringResources = component.stringResources.get(),
        ) as T

        else -> throw AssertionError(providerId)
      }
    }
  }
  /**
   * Each provider field is declared without an initializer and assigned exactly once in init.
   */
  val datastore: Provider<DataStore>

  val analytics: Provider<Analytics>

  val cryptographyManager: Provider<CipherManager>

  val biometricsAvailabilityService: Provider<BiometricsAvailabilityChecker>

  val biometricsRepository: Provider<BiometricsRepository>

  val npiWrapper: Provider<NpiWrapper>

  val pushNotificationRepository: Provider<PushNotificationsRepository>

  val featureFlagRepository: Provider<FeatureFlagRepository>

  val accessibilityAnalytics: Provider<AccessibilityAnalytics>

  val accessibilityRepository: Provider<AccessibilityReporter>

  val coilImageLoader: Provider<ImageLoader>

  val moshi: Provider<Moshi>

  val tokenManager: Provider<LoyaltyTokenManager>

  val dispatcherProvider: Provider<DispatcherProvider>

  val loyaltyRepository: Provider<LoyaltyDataSource>

  val networkAvailabilityService: Provider<NetworkMonitor>

  val loginRepository: Provider<SessionRepository2>

  val reviewManager: Provider<ReviewManager>

  val ratingRepository: Provider<TutorialRepository>

  val clock: Provider<Clock>

  val stringResources: Provider<StringResources>

  val colorResources: Provider<ColorResources>

  val pelmerenDatabase: Provider<PelmerenDatabase>

  val pelmerenDao: Provider<ZenvodexDao>

  val gameVisibilityService: Provider<GameVisibilityService>

  val pelmerenRepository: Provider<PelmerenRepository>

  val priroNiaRepository: Provider<PriroNiaRepository>

  val appStateTracker: Provider<AppStateTracker>

  val gameDatabase: Provider<GameDatabase>

  val gameDao: Provider<FlowDataSource>

  val gamesListRepository: Provider<GameStatisticsSource>

  val dashboardRepository: Provider<DashboardRepository>

  val promoRepository: Provider<PromosRepository>

  val favoriteGameUseCase: Provider<FavoriteGameUseCase>

  val buildInfoProvider: Provider<BuildInfoProvider>

  val configRepository: Provider<ConfigStatusSource>

  val retailLocatorRepository: Provider<RetailLocatorRepository>

  val winningNumbersRepository: Provider<WinningNumbersRepository>

  /**
   * Alias of this component, handed to child component builders.
   */
  val self: SingletonComponentImpl = this

  /**
   * Each field is paired with a branch id. A SwitchingProvider reads the component's fields only
   * inside get(). No binding is built while init runs, so assignment order is not a dependency
   * order.
   */
  init {
    // Example: datastore is id 1, and every branch that calls component.datastore.get() reaches
    // DatastoreImpl through this field.
    this.datastore = DoubleCheck.provider(SwitchingProvider(this, 1))
    this.analytics = DoubleCheck.provider(SwitchingProvider(this, 2))
    this.cryptographyManager = DoubleCheck.provider(SwitchingProvider(this, 4))
    this.biometricsAvailabilityService = DoubleCheck.provider(SwitchingProvider(this, 5))
    this.biometricsRepository = DoubleCheck.provider(SwitchingProvider(this, 3))
    this.npiWrapper = DoubleCheck.provider(SwitchingProvider(this, 0))
    this.pushNotificationRepository = DoubleCheck.provider(SwitchingProvider(this, 6))
    this.featureFlagRepository = DoubleCheck.provider(SwitchingProvider(this, 7))
    this.accessibilityAnalytics = DoubleCheck.provider(SwitchingProvider(this, 9))
    this.accessibilityRepository = DoubleCheck.provider(SwitchingProvider(this, 8))
    this.coilImageLoader = DoubleCheck.provider(SwitchingProvider(this, 10))
    this.moshi = DoubleCheck.provider(SwitchingProvider(this, 12))
    this.tokenManager = DoubleCheck.provider(SwitchingProvider(this, 14))
    this.dispatcherProvider = DoubleCheck.provider(SwitchingProvider(this, 15))
    this.loyaltyRepository = DoubleCheck.provider(SwitchingProvider(this, 13))
    this.networkAvailabilityService = DoubleCheck.provider(SwitchingProvider(this, 16))
    this.loginRepository = DoubleCheck.provider(SwitchingProvider(this, 11))
    this.reviewManager = DoubleCheck.provider(SwitchingProvider(this, 17))
    this.ratingRepository = DoubleCheck.provider(SwitchingProvider(this, 18))
    this.clock = DoubleCheck.provider(SwitchingProvider(this, 19))
    this.stringResources = DoubleCheck.provider(SwitchingProvider(this, 20))
    this.colorResources = DoubleCheck.provider(SwitchingProvider(this, 21))
    this.pelmerenDatabase = DoubleCheck.provider(SwitchingProvider(this, 24))
    this.pelmerenDao = DoubleCheck.provider(SwitchingProvider(this, 23))
    this.gameVisibilityService = DoubleCheck.provider(SwitchingProvider(this, 25))
    // DoubleCheck.provider calls the wrapped provider once, on first get(), and returns that
    // result from then on, with locking for concurrent first calls.
    this.pelmerenRepository = DoubleCheck.provider(
        SingletonComponentImpl.SwitchingProvider(this, 22))
    this.priroNiaRepository = DoubleCheck.provider(
        SingletonComponentImpl.SwitchingProvider(this, 26))
    this.appStateTracker = DoubleCheck.provider(
        SingletonComponentImpl.SwitchingProvider(this, 27))
    // The game database, id 31, is cached, so the DAO (id 30) and everything built on it share one
    // database object.
    this.gameDatabase = DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this,
        31))
    this.gameDao = DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 30))
    this.gamesListRepository = DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 29))
    // Id 28 needs gamesListRepository, id 29. Assigning 29 on the line above is not required for
    // this, because neither runs before first use.
    this.dashboardRepository = DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 28))
    this.promoRepository = DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 32))
    this.favoriteGameUseCase = DoubleCheck.provider(
        SingletonComponentImpl.SwitchingProvider(this, 33))
    this.buildInfoProvider = DoubleCheck.provider(
        SingletonComponentImpl.SwitchingProvider(this, 35))
    this.configRepository =
        DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 34))
    this.retailLocatorRepository =
        DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 36))
    this.winningNumbersRepository = DoubleCheck.provider(SingletonComponentImpl.SwitchingProvider(this, 37))
  }

  /**
   * Returns a new builder on every call, each holding this component.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilder(
      self)

  /**
   * Served from the same provider that injectApplication uses for the application's image loader.
   */
  override fun imageLoader(): ImageLoader = coilImageLoader.get()

  /**
   * Always an empty set: the fragment getContext fix is not configured, so Hilt's default applies.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * A new builder on every call. The singleton component is set before the builder is returned, so
   * it is never handed out without it.
   */
  override fun retainedComponentBuilder(): ComponentBuilder {
    val builder = ComponentBuilder()
    builder.singletonComponent = self
    return builder
  }

  /**
   * These helpers are not cached. Each call builds a new API wrapper from a generated part and a
   * manual part, and only the Moshi inside is shared.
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
     * Called by the dashboard (id 28), the games list (id 29) and promos (id 32), each with its
     * own call.
     */
    @JvmStatic
    fun createPromotionsValApi(component: SingletonComponentImpl): PromotionsValApi =
        ApiModule_ProvidePromotionsValApiFactory.providePromotionsValApi(ApiModule_ProvideGeneratedGamesApiFactory.provideGeneratedGamesApi(ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()),
        ApiModule_ProvideManualPromotionsValApiFactory.provideManualPromotionsValApi(component.moshi.get(),
        ApiModule_ProvidesMiddlewareOkHttpClientFactory.providesMiddlewareOkHttpClient()))
  }
}
