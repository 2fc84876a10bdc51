/*
 * Makes the view models for one view model's scope. The constructor keeps the saved-state handle
 * and creates one index-tagged provider per view model. getHiltViewModelMap hands Hilt's factory
 * those providers, keyed by class name. When a provider's get is called, it switches on its index,
 * pulls each dependency from the singleton component's providers, adds this component's handle for
 * the constructors that take one, and returns a new view model. Every view model's field, index,
 * switch case and map key must be kept in step.
 */
package app.di4;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.va.lottery.feature.dashboard.DashboardViewModel;
import com.va.lottery.feature.games.GamesListViewModel;
import com.va.lottery.feature.games.draws.DrawGameDetailViewModel;
import com.va.lottery.feature.games.instants.InstantsGameDetailViewModel;
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailViewModel;
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailViewModel;
import com.va.lottery.feature.games.vsports.VSportsGameDetailViewModel;
import com.va.lottery.feature.login.LoginViewModel;
import com.va.lottery.feature.main.MainActivityViewModel;
import com.va.lottery.feature.more.MoreViewModel;
import com.va.lottery.feature.pelmeren.PelmerenViewModel;
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameViewModel;
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel;
import com.va.lottery.feature.promos.PromoDetailViewModel;
import com.va.lottery.feature.promos.PromosViewModel;
import com.va.lottery.feature.retail_locator.RetailLocatorViewModel;
import com.va.lottery.feature.rewards.RewardsViewModel;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel;
import com.va.lottery.feature.rewards.points_history.PointsHistoryViewModel;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsViewModel;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraViewModel;
import com.va.lottery.feature.splash.SplashViewModel;
import com.va.lottery.feature.forgot_password.ForgotPasswordViewModel;
import com.va.lottery.feature.ticket_scanner.PriroNiaViewModel;
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoViewModel;
import com.va.lottery.feature.winning_numbers.WinningNumbersListViewModel;
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryViewModel;
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsViewModel;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsViewModel;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchViewModel;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/** A component whose lifetime is the lifetime of a single ViewModel. */
public final class ViewModelComponentImpl implements ViewModelComponent,
	HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
	/**
	 * Shared by every view model of this component, but passed only to the constructors of cases
	 * 2, 4, 8, 16, 17, 24, 25, 26, 27, 29, 30 and 31.
	 */
	public final SavedStateHandle savedStateHandle;
	/**
	 * Each field below is created with one index in the constructor and is put under one key in
	 * getHiltViewModelMap.
	 */
	public final ViewModelFactory<ChooseZenvodexGameViewModel> chooseZenvodexGameViewModelProvider;
	public final ViewModelFactory<ClaimInfoViewModel> claimInfoViewModelProvider;
	public final ViewModelFactory<CreateZenvodexViewModel> createZenvodexViewModelProvider;
	public final ViewModelFactory<DashboardViewModel> dashboardViewModelProvider;
	public final ViewModelFactory<DrawGameDetailViewModel> drawGameDetailViewModelProvider;
	public final ViewModelFactory<EarnPointsViewModel> earnPointsViewModelProvider;
	public final ViewModelFactory<FeatureFlagDebugMenuViewModel> featureFlagDebugMenuViewModelProvider;
	public final ViewModelFactory<GamesListViewModel> gamesListViewModelProvider;
	public final ViewModelFactory<InstantsGameDetailViewModel> instantsGameDetailViewModelProvider;
	public final ViewModelFactory<LoginViewModel> loginViewModelProvider;
	public final ViewModelFactory<LotteryTopAppBarViewModel> lotteryTopAppBarViewModelProvider;
	public final ViewModelFactory<MainActivityViewModel> mainActivityViewModelProvider;
	public final ViewModelFactory<MoreViewModel> moreViewModelProvider;
	public final ViewModelFactory<MyRewardsViewModel> myRewardsViewModelProvider;
	public final ViewModelFactory<PelmerenViewModel> pelmerenViewModelProvider;
	public final ViewModelFactory<PointsHistoryViewModel> pointsHistoryViewModelProvider;
	public final ViewModelFactory<PrintNPlayGameDetailViewModel> printNPlayGameDetailViewModelProvider;
	public final ViewModelFactory<PromoDetailViewModel> promoDetailViewModelProvider;
	public final ViewModelFactory<PromosViewModel> promosViewModelProvider;
	public final ViewModelFactory<RedeemPointsListViewModel> redeemPointsListViewModelProvider;
	public final ViewModelFactory<RedeemPointsViewModel> redeemPointsViewModelProvider;
	public final ViewModelFactory<RetailLocatorViewModel> retailLocatorViewModelProvider;
	public final ViewModelFactory<ElbeTraViewModel> elbeTraViewModelProvider;
	public final ViewModelFactory<RewardsViewModel> rewardsViewModelProvider;
	public final ViewModelFactory<ScratcherGameDetailViewModel> scratcherGameDetailViewModelProvider;
	public final ViewModelFactory<PriroNiaViewModel> priroNiaViewModelProvider;
	public final ViewModelFactory<VSportsGameDetailViewModel> vSportsGameDetailViewModelProvider;
	public final ViewModelFactory<WinningNumbersHistoryViewModel> winningNumbersHistoryViewModelProvider;
	public final ViewModelFactory<WinningNumbersListViewModel> winningNumbersListViewModelProvider;
	public final ViewModelFactory<WinningNumbersPrizeDetailsViewModel> winningNumbersPrizeDetailsViewModelProvider;
	public final ViewModelFactory<WinningNumbersSearchResultsViewModel> winningNumbersSearchResultsViewModelProvider;
	public final ViewModelFactory<WinningNumbersSearchViewModel> winningNumbersSearchViewModelProvider;
	public final ViewModelFactory<SplashViewModel> splashViewModelProvider;

	/**
	 * Last provider, with index 33; a view model added after it would take index 34 and raise the
	 * map's expected size to 35.
	 */
	public final ViewModelFactory<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

	/**
	 * Builds all 34 providers up front. No view model is created here, only when a provider's get
	 * is called.
	 */
	public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
		ActivityRetainedComponentImpl activityRetainedComponentImpl,
		SavedStateHandle savedStateHandleParam) {

		// Providers read this field through their component reference when get runs, so each view
		// model receives the handle this component was built with.
		this.savedStateHandle = savedStateHandleParam;
		// Indices run from 0 to 33 with no gaps and must match the case labels in
		// ViewModelFactory.get. An index with no case fails at its first get with an
		// AssertionError, not here.
		chooseZenvodexGameViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 0);
		claimInfoViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 1);
		createZenvodexViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 2);
		dashboardViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 3);
		drawGameDetailViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 4);
		earnPointsViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 5);
		// Index 6 is the provider whose map key comes from the generated constant rather than a
		// string literal.
		featureFlagDebugMenuViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 6);
		gamesListViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 7);
		instantsGameDetailViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 8);
		loginViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 9);
		lotteryTopAppBarViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 10);
		mainActivityViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 11);
		moreViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 12);
		myRewardsViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 13);
		pelmerenViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 14);
		pointsHistoryViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 15);
		printNPlayGameDetailViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 16);
		promoDetailViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 17);
		promosViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 18);
		redeemPointsListViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 19);
		redeemPointsViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 20);
		retailLocatorViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 21);
		elbeTraViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 22);
		rewardsViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 23);
		scratcherGameDetailViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 24);
		priroNiaViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 25);
		vSportsGameDetailViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 26);
		winningNumbersHistoryViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 27);
		winningNumbersListViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 28);
		winningNumbersPrizeDetailsViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 29);
		winningNumbersSearchResultsViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 30);
		winningNumbersSearchViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 31);
		splashViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 32);
		// Index 33 is the highest, so the indices used are 0 to 33, 34 in all.
		forgotPasswordViewModelProvider = new ViewModelFactory<>(singletonComponent, this, 33);
	}

	/**
	 * A provider that builds a fresh view model of type T on each call, choosing the constructor
	 * by its index. The cast to T is unchecked, so T must match the view model of that case; a
	 * mismatch shows up as a ClassCastException where the caller uses the result.
	 */
	public static final class ViewModelFactory<T> implements dagger.internal.Provider<T> {
		public final SingletonComponentImpl singletonComponent;
		public final ViewModelComponentImpl viewModelComponent;
		/**
		 * Fixed at construction and used only to pick the switch case in get.
		 */
		public final int viewModelIndex;

		public ViewModelFactory(SingletonComponentImpl singletonComponent, ViewModelComponentImpl viewModelComponent,
			int viewModelIndex) {
			this.singletonComponent = singletonComponent;
			this.viewModelComponent = viewModelComponent;
			this.viewModelIndex = viewModelIndex;
		}

		/**
		 * Nothing is cached: two get calls on one provider return two distinct view models, and
		 * every dependency is fetched again from the singleton component's providers.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public final T get() {
			// Case labels are the indices assigned in the constructor. When adding or removing a
			// view model, change the field, the constructor index, this switch and the map in
			// getHiltViewModelMap together.
			switch (viewModelIndex) {
				case 0:
					// Index 0: the pelmeren repository and analytics, with no saved-state handle.
					return (T) new ChooseZenvodexGameViewModel(
						singletonComponent.pelmerenRepository.get(),
						singletonComponent.analytics.get()
					);
				case 1:
					// Index 1 takes only the repository that index 25 also uses.
					return (T) new ClaimInfoViewModel(
						singletonComponent.priroNiaRepository.get()
					);
				case 2:
					// Trace for index 2: Hilt finds createZenvodexViewModelProvider under the
					// CreateZenvodexViewModel key, its get lands here, and five singleton values
					// plus this component's handle are passed, in this order.
					return (T) new CreateZenvodexViewModel(
						singletonComponent.pelmerenRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.appStateTracker.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.featureFlagRepository.get(),
						viewModelComponent.savedStateHandle
					);
				case 3:
					// Index 3 has the most dependencies of any case here, nine, and takes no
					// handle.
					return (T) new DashboardViewModel(
						singletonComponent.stringResources.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.loyaltyRepository.get(),
						singletonComponent.dashboardRepository.get(),
						singletonComponent.gamesListRepository.get(),
						singletonComponent.promoRepository.get(),
						singletonComponent.datastore.get(),
						singletonComponent.analytics.get()
					);
				case 4:
					// Cases 4 and 24 pass the same seven arguments in the same order; cases 8 and
					// 26 add the favorite-game use case just before the handle.
					return (T) new DrawGameDetailViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.datastore.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.gamesListRepository.get(),
						viewModelComponent.savedStateHandle
					);
				case 5:
					// Cases 5, 13, 15, 19, 20, 22 and 23 each take only the loyalty repository.
					return (T) new EarnPointsViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 6:
					// Index 6 takes just the feature flag repository.
					return (T) new FeatureFlagDebugMenuViewModel(
						singletonComponent.featureFlagRepository.get()
					);
				case 7:
					// Cases 7 and 27 are the only ones that take the clock.
					return (T) new GamesListViewModel(
						singletonComponent.gamesListRepository.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.analytics.get(),
						singletonComponent.clock.get(),
						singletonComponent.featureFlagRepository.get()
					);
				case 8:
					return (T) new InstantsGameDetailViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.datastore.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.gamesListRepository.get(),
						singletonComponent.favoriteGameUseCase.get(),
						viewModelComponent.savedStateHandle
					);
				case 9:
					// Cases 9 and 12 are the only ones that take the biometrics repository.
					return (T) new LoginViewModel(
						singletonComponent.loginRepository.get(),
						singletonComponent.biometricsRepository.get(),
						singletonComponent.loyaltyRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.stringResources.get()
					);
				case 10:
					// Index 10 needs no handle; its five values come from the singleton component
					// alone.
					return (T) new LotteryTopAppBarViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.ratingRepository.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.loyaltyRepository.get(),
						singletonComponent.datastore.get()
					);
				case 11:
					// Index 11 is the only case that takes the review manager; it and index 32 are
					// the only ones that take the config repository.
					return (T) new MainActivityViewModel(
						singletonComponent.configRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.reviewManager.get(),
						singletonComponent.datastore.get(),
						singletonComponent.ratingRepository.get(),
						singletonComponent.favoriteGameUseCase.get()
					);
				case 12:
					return (T) new MoreViewModel(
						singletonComponent.biometricsRepository.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.analytics.get()
					);
				case 13:
					return (T) new MyRewardsViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 14:
					// Index 14 takes three arguments; cases 0 and 2 use the same pelmeren
					// repository.
					return (T) new PelmerenViewModel(
						singletonComponent.pelmerenRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.stringResources.get()
					);
				case 15:
					return (T) new PointsHistoryViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 16:
					// Index 16 leaves out the datastore and login repository that the other game
					// detail cases pass.
					return (T) new PrintNPlayGameDetailViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.gamesListRepository.get(),
						viewModelComponent.savedStateHandle
					);
				case 17:
					// Index 17 puts the promo repository first and the handle last.
					return (T) new PromoDetailViewModel(
						singletonComponent.promoRepository.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.analytics.get(),
						viewModelComponent.savedStateHandle
					);
				case 18:
					// Index 18 uses the same promo repository as index 17 but needs no handle.
					return (T) new PromosViewModel(
						singletonComponent.promoRepository.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.analytics.get(),
						singletonComponent.datastore.get()
					);
				case 19:
					return (T) new RedeemPointsListViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 20:
					return (T) new RedeemPointsViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 21:
					// Index 21 is the only case that takes the retail locator repository.
					return (T) new RetailLocatorViewModel(
						singletonComponent.retailLocatorRepository.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.analytics.get()
					);
				case 22:
					return (T) new ElbeTraViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 23:
					return (T) new RewardsViewModel(
						singletonComponent.loyaltyRepository.get()
					);
				case 24:
					return (T) new ScratcherGameDetailViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.datastore.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.gamesListRepository.get(),
						viewModelComponent.savedStateHandle
					);
				case 25:
					// Index 25 adds the loyalty repository and the handle to the repository it
					// shares with index 1.
					return (T) new PriroNiaViewModel(
						singletonComponent.priroNiaRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.datastore.get(),
						singletonComponent.loyaltyRepository.get(),
						viewModelComponent.savedStateHandle
					);
				case 26:
					// Index 26 matches index 8 argument for argument.
					return (T) new VSportsGameDetailViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.datastore.get(),
						singletonComponent.loginRepository.get(),
						singletonComponent.gamesListRepository.get(),
						singletonComponent.favoriteGameUseCase.get(),
						viewModelComponent.savedStateHandle
					);
				case 27:
					// Index 27 passes six arguments, with the clock just before the handle.
					return (T) new WinningNumbersHistoryViewModel(
						singletonComponent.winningNumbersRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.clock.get(),
						viewModelComponent.savedStateHandle
					);
				case 28:
					// Index 28 is the only winning-numbers case that takes no handle.
					return (T) new WinningNumbersListViewModel(
						singletonComponent.winningNumbersRepository.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.analytics.get()
					);
				case 29:
					// Cases 29 and 31 pass the same five arguments in the same order.
					return (T) new WinningNumbersPrizeDetailsViewModel(
						singletonComponent.winningNumbersRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.colorResources.get(),
						viewModelComponent.savedStateHandle
					);
				case 30:
					// Index 30 takes no repository, only analytics, resources and the handle.
					return (T) new WinningNumbersSearchResultsViewModel(
						singletonComponent.analytics.get(),
						singletonComponent.colorResources.get(),
						singletonComponent.stringResources.get(),
						viewModelComponent.savedStateHandle
					);
				case 31:
					return (T) new WinningNumbersSearchViewModel(
						singletonComponent.winningNumbersRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.stringResources.get(),
						singletonComponent.colorResources.get(),
						viewModelComponent.savedStateHandle
					);
				case 32:
					// Index 32 needs only the config repository and analytics.
					return (T) new SplashViewModel(
						singletonComponent.configRepository.get(),
						singletonComponent.analytics.get()
					);
				case 33:
					// Index 33 is the only case that takes the forgot-password repository.
					return (T) new ForgotPasswordViewModel(
						singletonComponent.forgotPasswordRepository.get(),
						singletonComponent.analytics.get(),
						singletonComponent.stringResources.get()
					);
				// Never reached for the providers built in the constructor, which only use 0 to
				// 33. The error carries the index that had no case.
				default:
					// AssertionError is an Error, so handlers that catch only Exception let it
					// pass.
					throw new AssertionError(viewModelIndex);
			}
		}
	}

	/**
	 * Always empty. This component exposes no view model factories beyond those in
	 * getHiltViewModelMap.
	 */
	@Override
	public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
		// ImmutableMap.of() with no arguments returns an empty map that rejects any attempt to add
		// entries.
		return ImmutableMap.of();
	}

	/**
	 * A new map is built on each call, but its values are the same provider fields, so repeated
	 * calls share the providers.
	 */
	@Override
	public final Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
		// The expected size of 34 matches the number of providers. Keys are fully qualified class
		// names and must match them exactly: a class that is renamed or moved still compiles but
		// is no longer found under its old name. The feature flag debug menu entry takes its key
		// from a generated constant instead of a literal. Guava's builder throws
		// IllegalArgumentException from build() if two entries share a key.
		ImmutableMap map = ImmutableMap.builderWithExpectedSize(34)
			.put("com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameViewModel",
				chooseZenvodexGameViewModelProvider)
			.put("com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoViewModel",
				claimInfoViewModelProvider)
			.put("com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel",
				createZenvodexViewModelProvider)
			.put("com.va.lottery.feature.dashboard.DashboardViewModel",
				dashboardViewModelProvider)
			.put("com.va.lottery.feature.games.draws.DrawGameDetailViewModel",
				drawGameDetailViewModelProvider)
			.put("com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel",
				earnPointsViewModelProvider)
			.put(FeatureFlagDebugMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
				featureFlagDebugMenuViewModelProvider)
			.put("com.va.lottery.feature.games.GamesListViewModel",
				gamesListViewModelProvider)
			.put("com.va.lottery.feature.games.instants.InstantsGameDetailViewModel",
				instantsGameDetailViewModelProvider)
			.put("com.va.lottery.feature.login.LoginViewModel",
				loginViewModelProvider)
			.put("com.va.lottery.view.header.compose.LotteryTopAppBarViewModel",
				lotteryTopAppBarViewModelProvider)
			.put("com.va.lottery.feature.main.MainActivityViewModel",
				mainActivityViewModelProvider)
			.put("com.va.lottery.feature.more.MoreViewModel",
				moreViewModelProvider)
			.put("com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel",
				myRewardsViewModelProvider)
			.put("com.va.lottery.feature.pelmeren.PelmerenViewModel",
				pelmerenViewModelProvider)
			.put("com.va.lottery.feature.rewards.points_history.PointsHistoryViewModel",
				pointsHistoryViewModelProvider)
			.put("com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailViewModel",
				printNPlayGameDetailViewModelProvider)
			.put("com.va.lottery.feature.promos.PromoDetailViewModel",
				promoDetailViewModelProvider)
			.put("com.va.lottery.feature.promos.PromosViewModel",
				promosViewModelProvider)
			.put("com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel",
				redeemPointsListViewModelProvider)
			.put("com.va.lottery.feature.rewards.redeem_points.RedeemPointsViewModel",
				redeemPointsViewModelProvider)
			.put("com.va.lottery.feature.retail_locator.RetailLocatorViewModel",
				retailLocatorViewModelProvider)
			.put("com.va.lottery.feature.rewards.reward_tiers.ElbeTraViewModel",
				elbeTraViewModelProvider)
			.put("com.va.lottery.feature.rewards.RewardsViewModel",
				rewardsViewModelProvider)
			.put("com.va.lottery.feature.games.scratchers.ScratcherGameDetailViewModel",
				scratcherGameDetailViewModelProvider)
			.put("com.va.lottery.feature.ticket_scanner.PriroNiaViewModel",
				priroNiaViewModelProvider)
			.put("com.va.lottery.feature.games.vsports.VSportsGameDetailViewModel",
				vSportsGameDetailViewModelProvider)
			.put("com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryViewModel",
				winningNumbersHistoryViewModelProvider)
			.put("com.va.lottery.feature.winning_numbers.WinningNumbersListViewModel",
				winningNumbersListViewModelProvider)
			.put("com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsViewModel",
				winningNumbersPrizeDetailsViewModelProvider)
			.put("com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsViewModel",
				winningNumbersSearchResultsViewModelProvider)
			.put("com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchViewModel",
				winningNumbersSearchViewModelProvider)
			.put("com.va.lottery.feature.splash.SplashViewModel",
				splashViewModelProvider)
			.put("com.va.lottery.feature.forgot_password.ForgotPasswordViewModel",
				forgotPasswordViewModelProvider)
			.build();
		// LazyClassKeyMap lets callers look up by Class while entries stay keyed by name; for
		// example, DashboardViewModel.class finds the entry put under
		// com.va.lottery.feature.dashboard.DashboardViewModel.
		return LazyClassKeyMap.of(map);
	}
}
