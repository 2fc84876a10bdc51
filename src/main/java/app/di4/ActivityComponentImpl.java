/*
 * Fills the injectable fields of the app's activities from providers held by a
 * SingletonComponentImpl, and hands out builders and view-model factories for one activity scope.
 * Each inject method calls get() on singleton providers and passes the values to the matching
 * *_MembersInjector or assigns the field directly. Fragment and view builders receive this
 * instance with the retained and singleton components, so child scopes reach the same parents. The
 * view-model key map built here feeds the factory returned by getHiltInternalFactoryFactory, and
 * FragmentComponentImpl reuses that factory by delegating to this class.
 */
package app.di4;

import com.google.common.collect.ImmutableMap;
import com.va.lottery.BaseActivity;
import com.va.lottery.BaseActivity_MembersInjector;
import com.va.lottery.feature.forgot_password.ForgotPasswordActivity;
import com.va.lottery.feature.main.MainActivity;
import com.va.lottery.feature.main.MainActivity_MembersInjector;
import com.va.lottery.feature.registration.RegistrationActivity;
import com.va.lottery.feature.splash.SplashActivity;
import com.va.lottery.feature.tutorial.BottomMenuHintTutorialActivity;
import com.va.lottery.feature.tutorial.BottomMenuHintTutorialActivity_MembersInjector;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel_HiltModules;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends EntryPointBase {
    /**
     * Alias of this, handed to the child builders in fragmentComponentBuilder and
     * viewComponentBuilder so they refer back to this same activity scope.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Parent scope passed on unchanged to every fragment and view builder and to each
     * SavedStateHandleFactory created here.
     */
    public final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Source of every injected dependency in this class; each value is fetched from one of its
     * providers at the moment an inject method runs.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * Both parents are stored as given and nothing is fetched here, so a provider that fails to
     * produce a value only shows up when an inject or factory method is called.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                         ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Sets the three base fields in the order npiWrapper, loginRepository, loyaltyRepository.
     * RegistrationActivity and ForgotPasswordActivity reuse this method, so a base field added
     * here reaches them; the splash, tutorial and main activity methods write the same three calls
     * inline and keep their own copies.
     */
    @Override
    public final void injectBaseActivity(BaseActivity baseActivity) {
        BaseActivity_MembersInjector.injectNpiWrapper(baseActivity,
                singletonComponent.npiWrapper.get());
        BaseActivity_MembersInjector.injectLoginRepository(baseActivity,
                singletonComponent.loginRepository.get());
        BaseActivity_MembersInjector.injectLoyaltyRepository(baseActivity,
                singletonComponent.loyaltyRepository.get());
    }

    @Override
    public final void injectSplashActivity(SplashActivity splashActivity) {
        BaseActivity_MembersInjector.injectNpiWrapper(splashActivity,
                singletonComponent.npiWrapper.get());
        BaseActivity_MembersInjector.injectLoginRepository(splashActivity,
                singletonComponent.loginRepository.get());
        BaseActivity_MembersInjector.injectLoyaltyRepository(splashActivity,
                singletonComponent.loyaltyRepository.get());
        // Assigned straight to the field rather than through a members injector, after the three
        // base fields are already set.
        splashActivity.datastore = singletonComponent.datastore.get();
    }

    @Override
    public final void injectRegistrationActivity(RegistrationActivity registrationActivity) {
        // Base fields first through the shared method, then the activity's own analytics field.
        injectBaseActivity(registrationActivity);
        registrationActivity.analytics = singletonComponent.analytics.get();
    }

    @Override
    public final void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
        injectBaseActivity(forgotPasswordActivity);
        forgotPasswordActivity.analytics = singletonComponent.analytics.get();
    }

    /**
     * The same three base calls written out inline, then analytics through the tutorial activity's
     * own injector.
     */
    @Override
    public final void injectBottomMenuHintTutorialActivity(
            BottomMenuHintTutorialActivity bottomMenuHintTutorialActivity) {
        BaseActivity_MembersInjector.injectNpiWrapper(bottomMenuHintTutorialActivity,
                singletonComponent.npiWrapper.get());
        BaseActivity_MembersInjector.injectLoginRepository(bottomMenuHintTutorialActivity,
                singletonComponent.loginRepository.get());
        BaseActivity_MembersInjector.injectLoyaltyRepository(bottomMenuHintTutorialActivity,
                singletonComponent.loyaltyRepository.get());
        BottomMenuHintTutorialActivity_MembersInjector.injectAnalytics(bottomMenuHintTutorialActivity,
                singletonComponent.analytics.get());
    }

    /**
     * Sets the three base fields, then five fields through MainActivity_MembersInjector; each
     * value comes from its singleton provider's get() at the moment of that call, so if one
     * provider throws, the fields after it stay unset.
     */
    @Override
    public final void handleMainActivity(MainActivity mainActivity) {
        BaseActivity_MembersInjector.injectNpiWrapper(mainActivity,
                singletonComponent.npiWrapper.get());
        BaseActivity_MembersInjector.injectLoginRepository(mainActivity,
                singletonComponent.loginRepository.get());
        BaseActivity_MembersInjector.injectLoyaltyRepository(mainActivity,
                singletonComponent.loyaltyRepository.get());
        MainActivity_MembersInjector.injectAnalytics(mainActivity, singletonComponent.analytics.get());
        MainActivity_MembersInjector.injectReviewManager(mainActivity,
                singletonComponent.reviewManager.get());
        MainActivity_MembersInjector.injectDatastore(mainActivity, singletonComponent.datastore.get());
        MainActivity_MembersInjector.injectTutorialRepository(mainActivity,
                singletonComponent.ratingRepository.get());
        MainActivity_MembersInjector.injectFeatureFlagRepository(mainActivity,
                singletonComponent.featureFlagRepository.get());
    }

    /**
     * Returns a new builder on each call, carrying this scope with its retained and singleton
     * parents, so fragments built from it inject from the same singleton component.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(singletonComponent, retainedComponent, self);
    }

    /**
     * A fresh builder on each call, given the same three components as the fragment builder.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(singletonComponent, retainedComponent, self);
    }

    /**
     * A new SavedStateHandleFactory on each call, built from the singleton and retained components
     * only; this activity scope is not passed in.
     */
    @Override
    public final SavedStateHandleFactory getViewModelComponentBuilder() {
        return new SavedStateHandleFactory(singletonComponent, retainedComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached between calls: getViewModelKeys rebuilds its map and a new
        // SavedStateHandleFactory is created each time this method runs.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new SavedStateHandleFactory(singletonComponent, retainedComponent));

    }

    // View model class names mapped to whether they can be created here.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size of 34 equals the number of entries below. Adding a view model without
        // raising it only costs a resize. Keys must be unique, because Guava's build() throws
        // IllegalArgumentException on a duplicate key.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(34);
        // Keys are fully qualified view-model class names held as strings. Every entry carries the
        // literal true except the feature-flag debug menu entry, whose key is read from the
        // lazyClassKeyName field of a LazyMapKey class and whose value is whatever
        // FeatureFlagDebugMenuViewModel_HiltModules.KeyModule.provide() returns when this map is
        // built, boxed with Boolean.valueOf.
        ImmutableMap map = builder
                .put("com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameViewModel", true)
                .put("com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoViewModel", true)
                .put("com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel", true)
                .put("com.va.lottery.feature.dashboard.DashboardViewModel", true)
                .put("com.va.lottery.feature.games.draws.DrawGameDetailViewModel", true)
                .put("com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel", true)
                .put(FeatureFlagDebugMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(FeatureFlagDebugMenuViewModel_HiltModules.KeyModule.provide()))
                .put("com.va.lottery.feature.games.GamesListViewModel", true)
                .put("com.va.lottery.feature.games.instants.InstantsGameDetailViewModel", true)
                .put("com.va.lottery.feature.login.LoginViewModel", true)
                .put("com.va.lottery.view.header.compose.LotteryTopAppBarViewModel", true)
                .put("com.va.lottery.feature.main.MainActivityViewModel", true)
                .put("com.va.lottery.feature.more.MoreViewModel", true)
                .put("com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel", true)
                .put("com.va.lottery.feature.pelmeren.PelmerenViewModel", true)
                .put("com.va.lottery.feature.rewards.points_history.PointsHistoryViewModel", true)
                .put("com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailViewModel", true)
                .put("com.va.lottery.feature.promos.PromoDetailViewModel", true)
                .put("com.va.lottery.feature.promos.PromosViewModel", true)
                .put("com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel", true)
                .put("com.va.lottery.feature.rewards.redeem_points.RedeemPointsViewModel", true)
                .put("com.va.lottery.feature.retail_locator.RetailLocatorViewModel", true)
                .put("com.va.lottery.feature.rewards.reward_tiers.ElbeTraViewModel", true)
                .put("com.va.lottery.feature.rewards.RewardsViewModel", true)
                .put("com.va.lottery.feature.games.scratchers.ScratcherGameDetailViewModel", true)
                .put("com.va.lottery.feature.ticket_scanner.PriroNiaViewModel", true)
                .put("com.va.lottery.feature.games.vsports.VSportsGameDetailViewModel", true)
                .put("com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryViewModel", true)
                .put("com.va.lottery.feature.winning_numbers.WinningNumbersListViewModel", true)
                .put("com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsViewModel", true)
                .put("com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsViewModel", true)
                .put("com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchViewModel", true)
                .put("com.va.lottery.feature.splash.SplashViewModel", true)
                .put("com.va.lottery.feature.forgot_password.ForgotPasswordViewModel", true)
                .build();
        // LazyClassKeyMap.of wraps the string-keyed map behind the declared Map<Class<?>, Boolean>
        // type, so callers can query it with Class keys while the entries stay keyed by name.
        return LazyClassKeyMap.of(map);
    }
}
