/*
 * Registers the SDK's object graph with Koin: one SharedPreferences, the data repositories, the
 * device controllers, the domain use cases and converters, and the presentation ViewModels. invoke
 * only adds definitions to the Module it is handed. Instances are built later: the lifecycle
 * controller when the container starts, every other one on its first lookup, with each constructor
 * parameter resolved by type from the container. Repositories, controllers, the logger and the API
 * client are singletons shared by every consumer, while almost all use cases and converters are
 * factories that give each lookup a new instance. The ViewModels at the end sit on top of this
 * graph, pulling in use cases that in turn pull in the shared singletons.
 */
package com.syvora.sdk.di

import android.content.Context
import android.content.SharedPreferences

import com.syvora.sdk.data.BalanceUpdateRepositoryImpl
import com.syvora.sdk.data.CardScannerRepositoryImpl
import com.syvora.sdk.data.CloseWidgetRepositoryImpl
import com.syvora.sdk.data.ConfigurationRepositoryImpl
import com.syvora.sdk.data.DataDogPerformanceEventsRepositoryImpl
import com.syvora.sdk.data.GameConfigurationRepositoryImpl
import com.syvora.sdk.data.GameEventRepositoryImpl
import com.syvora.sdk.data.GeoLocationActionRepositoryImpl
import com.syvora.sdk.data.GeoLocationProviderRepositoryImpl
import com.syvora.sdk.data.GeoLocationRepositoryImpl
import com.syvora.sdk.data.GeoLocationStateRepositoryImpl
import com.syvora.sdk.data.IpChangeRepositoryImpl
import com.syvora.sdk.data.JsInjectionRepositoryImpl
import com.syvora.sdk.data.KeepAliveRepositoryImpl
import com.syvora.sdk.data.LogoutRepositoryImpl
import com.syvora.sdk.data.NgApiClient
import com.syvora.sdk.data.PerformanceMonitoringRepositoryImpl
import com.syvora.sdk.data.PeriodicalGeoLocationRepositoryImpl
import com.syvora.sdk.data.PermissionRequestOriginRepositoryImpl
import com.syvora.sdk.data.RemoteBalanceRepositoryImpl
import com.syvora.sdk.data.RemoteBrandConfigurationRepositoryImpl
import com.syvora.sdk.data.RemotePerformanceMonitoringRepositoryImpl
import com.syvora.sdk.data.RemoteUserConfigurationRepositoryImpl
import com.syvora.sdk.data.RequiredMoneyModeRepositoryImpl
import com.syvora.sdk.data.SessionRepositoryImpl
import com.syvora.sdk.data.TextMessageRepositoryImpl
import com.syvora.sdk.data.WidgetConfigurationRepositoryImpl
import com.syvora.sdk.data.WidgetEventRepositoryImpl
import com.syvora.sdk.data.WidgetLoadingRepositoryImpl
import com.syvora.sdk.data.WidgetOpenRepositoryImpl
import com.syvora.sdk.device.AblyRealtimeMessagingControllerImpl
import com.syvora.sdk.device.AppControllerImpl
import com.syvora.sdk.device.FileDownloadControllerImpl
import com.syvora.sdk.device.GameControllerImpl
import com.syvora.sdk.device.VelveTecControllerImpl
import com.syvora.sdk.device.GeolocationPopupControllerImpl
import com.syvora.sdk.device.LifeCycleControllerImpl
import com.syvora.sdk.device.MessageControllerImpl
import com.syvora.sdk.device.NativeGeoLocationControllerImpl
import com.syvora.sdk.device.PermissionControllerImpl
import com.syvora.sdk.device.PermissionTransformer
import com.syvora.sdk.device.PictureControllerImpl
import com.syvora.sdk.device.ScreenControllerImpl
import com.syvora.sdk.device.SdkControllerImpl
import com.syvora.sdk.device.SettingsControllerImpl
import com.syvora.sdk.device.UserActionControllerImpl
import com.syvora.sdk.device.VibrationControllerImpl
import com.syvora.sdk.device.WebViewCompatibilityControllerImpl
import com.syvora.sdk.device.WebViewControllerImpl
import com.syvora.sdk.device.WidgetControllerImpl
import com.syvora.sdk.domain.AblyMessageToActionConvertor
import com.syvora.sdk.domain.AppController
import com.syvora.sdk.domain.AppEventUseCase
import com.syvora.sdk.domain.AppUseCase
import com.syvora.sdk.domain.BalanceUpdateRepository
import com.syvora.sdk.domain.BalanceUseCase
import com.syvora.sdk.domain.BrandConfigurationConverter
import com.syvora.sdk.domain.CardScannerRepository
import com.syvora.sdk.domain.CardScannerUseCase
import com.syvora.sdk.domain.CloseUseCase
import com.syvora.sdk.domain.CloseWidgetRepository
import com.syvora.sdk.domain.CloseWidgetUseCase
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.DeviceUseCase
import com.syvora.sdk.domain.DialogUseCase
import com.syvora.sdk.domain.EventHandlingUseCase
import com.syvora.sdk.domain.FileDownloadController
import com.syvora.sdk.domain.FileDownloadUseCase
import com.syvora.sdk.domain.FrameworkPreferencesUseCase
import com.syvora.sdk.domain.GameConfigurationRepository
import com.syvora.sdk.domain.GameController
import com.syvora.sdk.domain.GameEventRepository
import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.GamePerformanceMonitoringUseCase
import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.GeoLocationActionRepository
import com.syvora.sdk.domain.GeoLocationController
import com.syvora.sdk.domain.GeoLocationHandleUseCase
import com.syvora.sdk.domain.GeoLocationProviderRepository
import com.syvora.sdk.domain.GeoLocationRepository
import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.GeolocationPopupController
import com.syvora.sdk.domain.InitUseCase
import com.syvora.sdk.domain.InjectJsUseCase
import com.syvora.sdk.domain.IpChangeRepository
import com.syvora.sdk.domain.IpChangeUseCase
import com.syvora.sdk.domain.JsInjectionRepository
import com.syvora.sdk.domain.KeepAliveRepository
import com.syvora.sdk.domain.KeepAliveUseCase
import com.syvora.sdk.domain.LifeCycleController
import com.syvora.sdk.domain.LifeCycleUseCase
import com.syvora.sdk.domain.LoginUseCase
import com.syvora.sdk.domain.LogoutRepository
import com.syvora.sdk.domain.MessageController
import com.syvora.sdk.domain.OverrideUrlUseCase
import com.syvora.sdk.domain.PerformanceEventsSender
import com.syvora.sdk.domain.PerformanceMonitoringRepository
import com.syvora.sdk.domain.PerformanceMonitoringUseCase
import com.syvora.sdk.domain.PeriodicalGeoLocationRepository
import com.syvora.sdk.domain.PeriodicalGeoLocationUseCase
import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.PermissionRequestOriginRepository
import com.syvora.sdk.domain.PermissionRequestOriginUseCase
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.PictureController
import com.syvora.sdk.domain.PictureUseCase
import com.syvora.sdk.domain.RealtimeMessagingController
import com.syvora.sdk.domain.RealtimeMessagingUseCase
import com.syvora.sdk.domain.RemoteBalanceRepository
import com.syvora.sdk.domain.RemoteBrandConfigurationRepository
import com.syvora.sdk.domain.RemoteBrandConfigurationUseCase
import com.syvora.sdk.domain.RemotePerformanceMonitoringRepository
import com.syvora.sdk.domain.RemoteUserConfigurationRepository
import com.syvora.sdk.domain.RemoteUserConfigurationUseCase
import com.syvora.sdk.domain.RequiredMoneyModeRepository
import com.syvora.sdk.domain.ScreenController
import com.syvora.sdk.domain.ScreenUseCase
import com.syvora.sdk.domain.SdkController
import com.syvora.sdk.domain.SdkUseCase
import com.syvora.sdk.domain.SessionRepository
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.domain.ShoppingCartStatusUseCase
import com.syvora.sdk.domain.ShoppingStatusCartConverter
import com.syvora.sdk.domain.TextMessageRepository
import com.syvora.sdk.domain.UiUseCase
import com.syvora.sdk.domain.UserActionController
import com.syvora.sdk.domain.UserConfigurationConverter
import com.syvora.sdk.domain.VibrationController
import com.syvora.sdk.domain.VibrationUseCase
import com.syvora.sdk.domain.WebViewCompatibilityController
import com.syvora.sdk.domain.WebViewCompatibilityUseCase
import com.syvora.sdk.domain.WebViewController
import com.syvora.sdk.domain.WebViewEventsConvertor
import com.syvora.sdk.domain.WebViewPermissionConverter
import com.syvora.sdk.domain.WebViewUseCase
import com.syvora.sdk.domain.WidgetConfigurationRepository
import com.syvora.sdk.domain.WidgetController
import com.syvora.sdk.domain.WidgetEventRepository
import com.syvora.sdk.domain.WidgetEventUseCase
import com.syvora.sdk.domain.WidgetLoadingRepository
import com.syvora.sdk.domain.WidgetLoadingUseCase
import com.syvora.sdk.domain.WidgetOpenRepository
import com.syvora.sdk.domain.WidgetOpenUseCase
import com.syvora.sdk.domain.WidgetReadyUseCase
import com.syvora.sdk.domain.WidgetUseCase
import com.syvora.sdk.infrastructure.logger.ServerLogger
import com.syvora.sdk.presentation.GameActivityViewModel
import com.syvora.sdk.presentation.GeolocationPopupViewModel
import com.syvora.sdk.presentation.MessageViewModel
import com.syvora.sdk.presentation.PermissionViewModel
import com.syvora.sdk.presentation.PictureViewModel
import com.syvora.sdk.presentation.WidgetActivityViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind

/**
 * As a (Module) -> Unit value, the object can be passed where Koin expects a Module.() -> Unit
 * declaration, because Kotlin lets function values with and without a receiver stand in for each
 * other. It holds no state of its own, so every module it is applied to receives the same set of
 * definitions.
 */
internal object SdkModuleDefinition : (Module) -> Unit {
    /**
     * Nothing is resolved while this runs; each get() behind singleOf, factoryOf and viewModelOf
     * happens only when an instance is first requested. So the order of the registrations below
     * does not decide which dependency a class receives, and a missing definition surfaces at
     * lookup time rather than here.
     */
    override fun invoke(module: Module) {
        // One SharedPreferences object for the whole container, so every class that asks for
        // SharedPreferences reads and writes through the same instance. androidContext() only
        // works if an Android context was given to Koin at start; without it this lookup throws.
        module.single<SharedPreferences> {
            // The file name is the host app's package name, so any other code in the same app that
            // opens preferences under that name sees the same keys. MODE_PRIVATE limits the file
            // to this app.
            androidContext().getSharedPreferences(androidContext().packageName, Context.MODE_PRIVATE)
        }
        // singleOf builds the implementation once through its constructor, resolving each
        // parameter by type, and bind exposes that same instance under the interface. Code asking
        // for BalanceUpdateRepository and code asking for BalanceUpdateRepositoryImpl therefore
        // share one object. Every repository in this block follows the same singleOf plus bind
        // pattern, so data one class writes into a repository is visible to every other class
        // holding it.
        module.singleOf(::BalanceUpdateRepositoryImpl)
            .bind(BalanceUpdateRepository::class)
        module.singleOf(::CloseWidgetRepositoryImpl)
            .bind(CloseWidgetRepository::class)
        module.singleOf(::ConfigurationRepositoryImpl)
            .bind(ConfigurationRepository::class)
        module.singleOf(::GameEventRepositoryImpl)
            .bind(GameEventRepository::class)
        module.singleOf(::GeoLocationActionRepositoryImpl)
            .bind(GeoLocationActionRepository::class)
        module.singleOf(::GeoLocationStateRepositoryImpl)
            .bind(GeoLocationStateRepository::class)
        module.singleOf(::IpChangeRepositoryImpl)
            .bind(IpChangeRepository::class)
        module.singleOf(::JsInjectionRepositoryImpl)
            .bind(JsInjectionRepository::class)
        module.singleOf(::KeepAliveRepositoryImpl)
            .bind(KeepAliveRepository::class)
        module.singleOf(::LogoutRepositoryImpl)
            .bind(LogoutRepository::class)
        module.singleOf(::RequiredMoneyModeRepositoryImpl)
            .bind(RequiredMoneyModeRepository::class)
        module.singleOf(::SessionRepositoryImpl)
            .bind(SessionRepository::class)
        module.singleOf(::TextMessageRepositoryImpl)
            .bind(TextMessageRepository::class)
        module.singleOf(::WidgetConfigurationRepositoryImpl)
            .bind(WidgetConfigurationRepository::class)
        module.singleOf(::GameConfigurationRepositoryImpl)
            .bind(GameConfigurationRepository::class)
        module.singleOf(::WidgetEventRepositoryImpl)
            .bind(WidgetEventRepository::class)
        module.singleOf(::WidgetLoadingRepositoryImpl)
            .bind(WidgetLoadingRepository::class)
        module.singleOf(::WidgetOpenRepositoryImpl)
            .bind(WidgetOpenRepository::class)
        module.singleOf(::PeriodicalGeoLocationRepositoryImpl)
            .bind(PeriodicalGeoLocationRepository::class)
        module.singleOf(::PerformanceMonitoringRepositoryImpl)
            .bind(PerformanceMonitoringRepository::class)
        module.singleOf(::RemotePerformanceMonitoringRepositoryImpl)
            .bind(RemotePerformanceMonitoringRepository::class)
        module.singleOf(::GeoLocationProviderRepositoryImpl)
            .bind(GeoLocationProviderRepository::class)
        module.singleOf(::PermissionRequestOriginRepositoryImpl)
            .bind(PermissionRequestOriginRepository::class)
        module.singleOf(::RemoteBalanceRepositoryImpl)
            .bind(RemoteBalanceRepository::class)
        module.singleOf(::CardScannerRepositoryImpl)
            .bind(CardScannerRepository::class)
        // The interface bound here is PerformanceEventsSender, not a repository interface, so a
        // class gets this instance only by asking for PerformanceEventsSender or for the concrete
        // class itself.
        module.singleOf(::DataDogPerformanceEventsRepositoryImpl)
            .bind(PerformanceEventsSender::class)
        module.singleOf(::RemoteBrandConfigurationRepositoryImpl)
            .bind(RemoteBrandConfigurationRepository::class)
        module.singleOf(::RemoteUserConfigurationRepositoryImpl)
            .bind(RemoteUserConfigurationRepository::class)
        // Both this class and VelveTecControllerImpl on the next definition are bound to
        // GeoLocationController. A single get<GeoLocationController>() returns one instance, never
        // both. Code that needs a particular controller should ask for its concrete class, and
        // code that needs every controller should use getAll<GeoLocationController>().
        module.singleOf(::NativeGeoLocationControllerImpl)
            .bind(GeoLocationController::class)
        module.singleOf(::VelveTecControllerImpl)
            .bind(GeoLocationController::class)
        module.singleOf(::AblyRealtimeMessagingControllerImpl)
            .bind(RealtimeMessagingController::class)
        module.singleOf(::GameControllerImpl)
            .bind(GameController::class)
        // createdAtStart = true makes Koin build it when the container starts, on the thread that
        // initializes the SDK, rather than on the first injection: LifeCycleControllerImpl must
        // be built on the main thread.
        module.single<LifeCycleController>(createdAtStart = true) {
            LifeCycleControllerImpl()
        }
        module.singleOf(::MessageControllerImpl)
            .bind(MessageController::class)
        module.singleOf(::PermissionControllerImpl)
            .bind(PermissionController::class)
        module.singleOf(::PictureControllerImpl)
            .bind(PictureController::class)
        module.singleOf(::ScreenControllerImpl)
            .bind(ScreenController::class)
        module.singleOf(::SdkControllerImpl)
            .bind(SdkController::class)
        module.singleOf(::UserActionControllerImpl)
            .bind(UserActionController::class)
        module.singleOf(::WebViewCompatibilityControllerImpl)
            .bind(WebViewCompatibilityController::class)
        module.singleOf(::WebViewControllerImpl)
            .bind(WebViewController::class)
        module.singleOf(::WidgetControllerImpl)
            .bind(WidgetController::class)
        module.singleOf(::SettingsControllerImpl)
            .bind(SettingsController::class)
        module.singleOf(::AppControllerImpl)
            .bind(AppController::class)
        module.singleOf(::FileDownloadControllerImpl)
            .bind(FileDownloadController::class)
        module.singleOf(::GeolocationPopupControllerImpl)
            .bind(GeolocationPopupController::class)
        module.singleOf(::VibrationControllerImpl)
            .bind(VibrationController::class)
        // ServerLogger and NgApiClient have no bind, so consumers must ask for these exact
        // classes. Each is still a single instance shared by every class that receives it, with
        // its constructor parameters resolved by type from the container.
        module.singleOf(::ServerLogger)
        module.singleOf(::NgApiClient)
        // This definition sits after the controllers, but because resolution waits until lookup,
        // its position has no effect on what its constructor receives.
        module.singleOf(::GeoLocationRepositoryImpl)
            .bind(GeoLocationRepository::class)
        // factoryOf creates a new instance on every request, so two consumers never share one of
        // these use case objects, and nothing kept in an instance field survives into the next
        // lookup. The dependencies those instances receive are shared whenever they are
        // singletons. Store, Load, Observe and Check are nested classes, and each needs its own
        // registration because each is a separate type.
        module.factoryOf(ConfigurationUseCase::Store)
        module.factoryOf(ConfigurationUseCase::Load)
        module.factoryOf(ConfigurationUseCase::Observe)
        module.factoryOf(ConfigurationUseCase::Check)
        module.factoryOf(WidgetUseCase::Open)
        module.factoryOf(WidgetUseCase::OpenDBG)
        module.factoryOf(WidgetUseCase::GetUrl)
        module.factoryOf(WidgetOpenUseCase::Load)
        module.factoryOf(WidgetOpenUseCase::Store)
        module.factoryOf(WidgetOpenUseCase::Observe)
        module.factoryOf(DialogUseCase::Open)
        module.factoryOf(DialogUseCase::ObserveOpening)
        module.factoryOf(LifeCycleUseCase::Observe)
        module.factoryOf(InitUseCase::Start)
        module.factoryOf(SdkUseCase::GetSdkVersion)
        module.factoryOf(SdkUseCase::GetAndroidVersion)
        module.factoryOf(SdkUseCase::GetDeviceName)
        module.factoryOf(SdkUseCase::GetBrandName)
        module.factoryOf(SdkUseCase::GetUserAgent)
        module.factoryOf(WebViewCompatibilityUseCase::Check)
        module.factoryOf(UiUseCase::ShowLocationNotification)
        module.factoryOf(UiUseCase::ShowGeolocationErrorMessage)
        module.factoryOf(UiUseCase::ShowMessage)
        module.factoryOf(UiUseCase::GetMessage)
        module.factoryOf(KeepAliveUseCase::HandleKeepAlive)
        // Start and Stop are built as separate objects, each new per lookup, so neither can see
        // the other's instance fields; anything they both act on has to come from a dependency
        // they both receive.
        module.factoryOf(KeepAliveUseCase::Start)
        module.factoryOf(KeepAliveUseCase::Stop)
        module.factoryOf(SessionUseCase::Store)
        module.factoryOf(SessionUseCase::Load)
        module.factoryOf(SessionUseCase::Observe)
        module.factoryOf(SessionUseCase::Clear)
        module.factoryOf(SessionUseCase::HasSession)
        module.factoryOf(PictureUseCase::CheckHasCamera)
        module.factoryOf(PictureUseCase::Camera)
        module.factoryOf(PictureUseCase::Gallery)
        module.factoryOf(PictureUseCase::Dialog)
        module.factoryOf(PictureUseCase::ObserveSelection)
        module.factoryOf(PictureUseCase::StoreSelection)
        module.factoryOf(PermissionUseCase::Check)
        module.factoryOf(PermissionUseCase::ObserveWrite)
        module.factoryOf(PermissionUseCase::ObserveCamera)
        module.factoryOf(PermissionUseCase::ObserveLocation)
        module.factoryOf(PermissionUseCase::Request)
        module.factoryOf(PermissionUseCase::Update)
        module.factoryOf(PermissionUseCase::GetLastRequest)
        // Registered as a factory like the use cases, so each class that asks for
        // PermissionTransformer gets its own instance.
        module.factoryOf(::PermissionTransformer)
        module.factoryOf(AppEventUseCase::Observe)
        // Registered with singleOf rather than factoryOf, so every class that asks for
        // ObserveForApp receives the same instance and shares whatever state it holds. Observe on
        // the line above is instead new for each lookup.
        module.singleOf(AppEventUseCase::ObserveForApp)
        module.factoryOf(GameEventUseCase::NewEvent)
        module.factoryOf(GameEventUseCase::NewRawEvent)
        module.factoryOf(GameEventUseCase::Observe)
        module.factoryOf(WidgetEventUseCase::NewEvent)
        module.factoryOf(WidgetEventUseCase::NewRawEvent)
        module.factoryOf(WidgetEventUseCase::Observe)
        module.factoryOf(OverrideUrlUseCase::Check)
        module.factoryOf(FrameworkPreferencesUseCase::Get)
        module.factoryOf(FrameworkPreferencesUseCase::Inject)
        module.factoryOf(InjectJsUseCase::Inject)
        module.factoryOf(InjectJsUseCase::Clear)
        module.factoryOf(InjectJsUseCase::Observe)
        module.factoryOf(WebViewUseCase::ChoosePicture)
        module.factoryOf(WebViewUseCase::ClearCookies)
        module.factoryOf(EventHandlingUseCase::Widget)
        module.factoryOf(EventHandlingUseCase::Game)
        module.factoryOf(CloseWidgetUseCase::Observe)
        module.factoryOf(CloseWidgetUseCase::SkipClosing)
        module.factoryOf(WidgetReadyUseCase::Process)
        module.factoryOf(LoginUseCase::Observe)
        module.factoryOf(LoginUseCase::ProceedExternal)
        module.factoryOf(ScreenUseCase::GetOrientation)
        module.factoryOf(GameUseCase::Open)
        module.factoryOf(GameUseCase::Start)
        module.factoryOf(GameUseCase::IsMoneyMode)
        module.factoryOf(GameUseCase::StartInMoneyMode)
        module.factoryOf(GameUseCase::SwitchToMoney)
        module.factoryOf(GameUseCase::GetUrl)
        module.factoryOf(GameUseCase::OpenFromWidget)
        module.factoryOf(GameUseCase::Replay)
        module.factoryOf(BalanceUseCase::Update)
        module.factoryOf(BalanceUseCase::Observe)
        module.factoryOf(BalanceUseCase::Clear)
        module.factoryOf(BalanceUseCase::Request)
        module.factoryOf(CloseUseCase::CloseAll)
        module.factoryOf(WidgetLoadingUseCase::Start)
        module.factoryOf(WidgetLoadingUseCase::Stop)
        module.factoryOf(GeoLocationUseCase::Request)
        module.factoryOf(GeoLocationUseCase::LocationNotificationClosed)
        module.factoryOf(GeoLocationUseCase::LoadState)
        module.factoryOf(GeoLocationUseCase::ObserveGeolocationCheckFailed)
        module.factoryOf(GeoLocationHandleUseCase::Start)
        module.factoryOf(DeviceUseCase::DeviceId)
        module.factoryOf(IpChangeUseCase::Stop)
        module.factoryOf(IpChangeUseCase::Observe)
        module.factoryOf(IpChangeUseCase::Required)
        module.factoryOf(PeriodicalGeoLocationUseCase::Start)
        module.factoryOf(PeriodicalGeoLocationUseCase::Stop)
        module.factoryOf(PeriodicalGeoLocationUseCase::ObserveConfiguration)
        module.factoryOf(GamePerformanceMonitoringUseCase::StartFlow)
        module.factoryOf(GamePerformanceMonitoringUseCase::EndFlow)
        module.factoryOf(GamePerformanceMonitoringUseCase::FlowEvent)
        module.factoryOf(GamePerformanceMonitoringUseCase::Error)
        module.factoryOf(GamePerformanceMonitoringUseCase::IsEnabled)
        module.factoryOf(PerformanceMonitoringUseCase::FirstEvent)
        module.factoryOf(PerformanceMonitoringUseCase::LastEvent)
        module.factoryOf(PerformanceMonitoringUseCase::Event)
        module.factoryOf(PerformanceMonitoringUseCase::Send)
        module.factoryOf(FileDownloadUseCase::DownloadToDeviceStorage)
        module.factoryOf(FileDownloadUseCase::CheckWriteRequiresPermission)
        module.factoryOf(RemoteBrandConfigurationUseCase::Update)
        module.factoryOf(RemoteBrandConfigurationUseCase::UpdateProvider)
        module.factoryOf(RemoteUserConfigurationUseCase::Update)
        module.factoryOf(RemoteUserConfigurationUseCase::Observe)
        module.factoryOf(RemoteUserConfigurationUseCase::ObserveChanges)
        module.factoryOf(ShoppingCartStatusUseCase::Load)
        module.factoryOf(ShoppingCartStatusUseCase::Store)
        // Subscribe is a singleton, while Unsubscribe on the next line is a factory. All consumers
        // share one Subscribe object and anything it holds, but each Unsubscribe is a fresh object
        // with no reference to it beyond the dependencies the two share.
        module.singleOf(RealtimeMessagingUseCase::Subscribe)
        module.factoryOf(RealtimeMessagingUseCase::Unsubscribe)
        module.factoryOf(PermissionRequestOriginUseCase::Update)
        module.factoryOf(PermissionRequestOriginUseCase::Observe)
        module.factoryOf(PermissionRequestOriginUseCase::Load)
        module.factoryOf(AppUseCase::GetAppVersion)
        module.factoryOf(AppUseCase::GetAppId)
        module.factoryOf(CardScannerUseCase::Open)
        module.factoryOf(CardScannerUseCase::Store)
        module.factoryOf(CardScannerUseCase::Observe)
        module.factoryOf(CardScannerUseCase::ObserveResult)
        // The converters are factories too, so each consumer receives its own instance; any cached
        // state inside a converter lives only as long as the object that received it.
        module.factoryOf(::WebViewEventsConvertor)
        module.factoryOf(::BrandConfigurationConverter)
        module.factoryOf(::UserConfigurationConverter)
        module.factoryOf(::ShoppingStatusCartConverter)
        module.factoryOf(::AblyMessageToActionConvertor)
        module.factoryOf(::WebViewPermissionConverter)
        module.factoryOf(VibrationUseCase::Vibrate)
        module.factoryOf(VibrationUseCase::Cancel)
        // viewModelOf resolves the ViewModel's constructor parameters by type, just as singleOf
        // does. Koin creates the ViewModel through the requesting owner's ViewModelStore, so there
        // is one instance per owner, kept across configuration changes for as long as that owner
        // is retained.
        module.viewModelOf(::PictureViewModel)
        module.viewModelOf(::MessageViewModel)
        module.viewModelOf(::PermissionViewModel)
        // Its 27 parameters are more than viewModelOf takes.
        module.viewModel {
            // Each positional get() takes its type from the constructor parameter at that
            // position, so reordering parameters of different types needs no change here. Adding
            // or removing a parameter does need one, because the number of get() calls must match
            // the parameter count. A parameter type with no definition in the container fails when
            // the ViewModel is first requested, not when the module loads.
            WidgetActivityViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        // Same per-owner lifetime as the ViewModels above, with the constructor wired by
        // viewModelOf rather than listed by hand.
        module.viewModelOf(::GameActivityViewModel)
        module.viewModelOf(::GeolocationPopupViewModel)
    }
}
