/*
 * Sets injectable fields on the app's fragments, drawing every value from the singleton
 * component's providers. Each inject method handles one fragment type: some first fill the two
 * BaseFragment fields, npiWrapper then loginRepository, through BaseFragment_MembersInjector, and
 * then set the fragment's own fields through its injector; others set only their own fields. The
 * activity component is kept to share its view-model factory, so fragments and their activity
 * resolve view models from the same key map. Method names vary, but each inject body only assigns
 * fields and returns.
 */
package app.di4;

import com.va.lottery.BaseFragment;
import com.va.lottery.BaseFragment_MembersInjector;
import com.va.lottery.feature.dashboard.DashboardFragment;
import com.va.lottery.feature.dashboard.DashboardFragment_MembersInjector;
import com.va.lottery.feature.games.GamesFragment;
import com.va.lottery.feature.games.GamesFragment_MembersInjector;
import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.games.draws.DrawGameDetailFragment_MembersInjector;
import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment;
import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment_MembersInjector;
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment;
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment_MembersInjector;
import com.va.lottery.feature.login.LoginFragment;
import com.va.lottery.feature.login.LoginFragment_MembersInjector;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment_MembersInjector;
import com.va.lottery.feature.more.AppSettingsFragment;
import com.va.lottery.feature.more.AppSettingsFragment_MembersInjector;
import com.va.lottery.feature.more.CloseAccountFragment;
import com.va.lottery.feature.more.CloseAccountFragment_MembersInjector;
import com.va.lottery.feature.more.ContactUsFragment;
import com.va.lottery.feature.more.ContactUsFragment_MembersInjector;
import com.va.lottery.feature.more.GamingControlsFragment;
import com.va.lottery.feature.more.GamingControlsFragment_MembersInjector;
import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.more.HelpFragment_MembersInjector;
import com.va.lottery.feature.more.MoreFragment;
import com.va.lottery.feature.more.MoreFragment_MembersInjector;
import com.va.lottery.feature.pelmeren.PelmerenFragment;
import com.va.lottery.feature.pelmeren.PelmerenFragment_MembersInjector;
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment;
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment_MembersInjector;
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameTabletFragment;
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameTabletFragment_MembersInjector;
import com.va.lottery.feature.promos.PromoDetailFragment;
import com.va.lottery.feature.promos.PromoDetailFragment_MembersInjector;
import com.va.lottery.feature.promos.PromosFragment;
import com.va.lottery.feature.promos.PromosFragment_MembersInjector;
import com.va.lottery.feature.retail_locator.RetailLocatorFragment;
import com.va.lottery.feature.retail_locator.RetailLocatorFragment_MembersInjector;
import com.va.lottery.feature.rewards.RewardsFragment;
import com.va.lottery.feature.rewards.RewardsFragment_MembersInjector;
import com.va.lottery.feature.rewards.earn_points.EarnPointsFragment;
import com.va.lottery.feature.rewards.earn_points.EarnPointsFragment_MembersInjector;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsFragment_MembersInjector;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListFragment;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListFragment_MembersInjector;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment;
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment_MembersInjector;
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment;
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment_MembersInjector;
import com.va.lottery.feature.tutorial.GamesLobbyHintTutorialFragment;
import com.va.lottery.feature.tutorial.GamesLobbyHintTutorialFragment_MembersInjector;
import com.va.lottery.feature.tutorial.ScannerHintTutorialFragment;
import com.va.lottery.feature.tutorial.ScannerHintTutorialFragment_MembersInjector;
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment;
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment_MembersInjector;
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment;
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment_MembersInjector;
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment;
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment_MembersInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponent {
    /**
     * Used only by getHiltInternalFactoryFactory; no fields are injected from the activity scope.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Holds every provider the inject methods read; each value is fetched with get() at the moment
     * a method runs, not at construction.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * Only the singleton and activity components are stored and nothing is fetched here, so
     * building an instance is cheap and a failing provider only surfaces on the first inject call
     * that reads it.
     */
    public FragmentComponentImpl(final SingletonComponentImpl singletonComponent,
                         ActivityRetainedComponentImpl retainedComponent,
                         final ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating instead of building a new factory keeps the fragment's view-model key map the
        // same as the activity's, so a change to getViewModelKeys there reaches fragments too.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Base pair for any BaseFragment: npiWrapper.get() first, then loginRepository.get(); if the
     * first provider throws, loginRepository is never set. Several methods below repeat these two
     * calls inline instead of calling this one, so editing this body leaves them unchanged.
     */
    @Override
    public final void injectFragment(BaseFragment baseFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(baseFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(baseFragment,
                singletonComponent.loginRepository.get());
    }

    /**
     * Two of the fragment's own fields, analytics then datastore; no BaseFragment_MembersInjector
     * call is made for this fragment here.
     */
    @Override
    public final void inject(AppSettingsFragment appSettingsFragment) {
        AppSettingsFragment_MembersInjector
                .injectAnalytics(appSettingsFragment, singletonComponent.analytics.get());
        AppSettingsFragment_MembersInjector
                .injectDatastore(appSettingsFragment, singletonComponent.datastore.get());
    }

    /**
     * Phone variant: sets only analytics.
     */
    @Override
    public final void inject(
            ChooseZenvodexGamePhoneFragment chooseZenvodexGamePhoneFragment) {
        ChooseZenvodexGamePhoneFragment_MembersInjector
                .injectAnalytics(chooseZenvodexGamePhoneFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Tablet variant sets the same single analytics field as the phone variant above.
     */
    @Override
    public final void inject(
            ChooseZenvodexGameTabletFragment chooseZenvodexGameTabletFragment) {
        ChooseZenvodexGameTabletFragment_MembersInjector
                .injectAnalytics(chooseZenvodexGameTabletFragment,
                singletonComponent.analytics.get());
    }

    @Override
    public final void injectClaimInfoFragment(ClaimInfoFragment claimInfoFragment) {
        // These are the same two calls injectFragment makes, and they come first, followed by
        // the fragment's own field. BaseFragment_MembersInjector accepts this argument only
        // because the fragment is a BaseFragment subtype.
        BaseFragment_MembersInjector.injectNpiWrapper(claimInfoFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(claimInfoFragment,
                singletonComponent.loginRepository.get());
        ClaimInfoFragment_MembersInjector.injectAnalytics(claimInfoFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics; no base fields are set here.
     */
    @Override
    public final void inject(CloseAccountFragment closeAccountFragment) {
        CloseAccountFragment_MembersInjector.injectAnalytics(closeAccountFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics is set.
     */
    @Override
    public final void inject(ContactUsFragment contactUsFragment) {
        ContactUsFragment_MembersInjector.injectAnalytics(contactUsFragment,
                singletonComponent.analytics.get());
    }

    @Override
    public final void inject(DashboardFragment dashboardFragment) {
        // Same base pair as injectFragment, then the dashboard's own analytics field.
        BaseFragment_MembersInjector.injectNpiWrapper(dashboardFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(dashboardFragment,
                singletonComponent.loginRepository.get());
        DashboardFragment_MembersInjector.injectAnalytics(dashboardFragment,
                singletonComponent.analytics.get());
    }

    /**
     * String resources first, then the feature flag repository; analytics is not injected for this
     * fragment.
     */
    @Override
    public final void injectDrawGameDetailFragment(DrawGameDetailFragment drawGameDetailFragment) {
        DrawGameDetailFragment_MembersInjector
                .injectStringResources(drawGameDetailFragment,
                singletonComponent.stringResources.get());
        DrawGameDetailFragment_MembersInjector
                .injectFeatureFlagRepository(drawGameDetailFragment,
                singletonComponent.featureFlagRepository.get());
    }

    /**
     * Only analytics.
     */
    @Override
    public final void injectEarnPointsFragment(EarnPointsFragment earnPointsFragment) {
        EarnPointsFragment_MembersInjector.injectAnalytics(earnPointsFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Four of the fragment's own fields, with clock and stringResources alongside analytics and
     * the flag repository; no base pair, so npiWrapper is not set by this method.
     */
    @Override
    public final void injectGamesFragment(GamesFragment gamesFragment) {
        GamesFragment_MembersInjector.injectAnalytics(gamesFragment,
                singletonComponent.analytics.get());
        GamesFragment_MembersInjector.injectFeatureFlagRepository(gamesFragment,
                singletonComponent.featureFlagRepository.get());
        GamesFragment_MembersInjector.injectClock(gamesFragment, singletonComponent.clock.get());
        GamesFragment_MembersInjector.injectStringResources(gamesFragment,
                singletonComponent.stringResources.get());
    }

    /**
     * The login repository arrives through GamingControlsFragment_MembersInjector rather than the
     * BaseFragment injector, and npiWrapper is not set.
     */
    @Override
    public final void inject(GamingControlsFragment gamingControlsFragment) {
        GamingControlsFragment_MembersInjector
                .injectAnalytics(gamingControlsFragment, singletonComponent.analytics.get());
        GamingControlsFragment_MembersInjector
                .injectLoginRepository(gamingControlsFragment,
                singletonComponent.loginRepository.get());
    }

    /**
     * Only analytics.
     */
    @Override
    public final void inject(HelpFragment helpFragment) {
        HelpFragment_MembersInjector.injectAnalytics(helpFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Base pair inline, then analytics, the same shape as the dashboard method.
     */
    @Override
    public final void injectLoginFragment(LoginFragment loginFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(loginFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(loginFragment,
                singletonComponent.loginRepository.get());
        LoginFragment_MembersInjector.injectAnalytics(loginFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Analytics and the loyalty repository, both through the pager fragment's own injector;
     * loyaltyRepository is set for no other fragment in this class.
     */
    @Override
    public final void inject(
            LoyaltyOrientationPagerFragment loyaltyOrientationPagerFragment) {
        LoyaltyOrientationPagerFragment_MembersInjector.injectAnalytics(loyaltyOrientationPagerFragment,
                singletonComponent.analytics.get());
        LoyaltyOrientationPagerFragment_MembersInjector.injectLoyaltyRepository(loyaltyOrientationPagerFragment,
                singletonComponent.loyaltyRepository.get());
    }

    /**
     * Sets datastore, featureFlagRepository and analytics in that order; despite the method's
     * name, the body only assigns fields.
     */
    @Override
    public final void onMoreFragmentSelected(MoreFragment moreFragment) {
        MoreFragment_MembersInjector.injectDatastore(moreFragment,
                singletonComponent.datastore.get());
        MoreFragment_MembersInjector.injectFeatureFlagRepository(moreFragment,
                singletonComponent.featureFlagRepository.get());
        MoreFragment_MembersInjector.injectAnalytics(moreFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics.
     */
    @Override
    public final void injectPelmerenFragment(PelmerenFragment pelmerenFragment) {
        PelmerenFragment_MembersInjector.injectAnalytics(pelmerenFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics.
     */
    @Override
    public final void injectPromoDetailFragment(PromoDetailFragment promoDetailFragment) {
        PromoDetailFragment_MembersInjector.injectAnalytics(promoDetailFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics.
     */
    @Override
    public final void injectPromosFragment(PromosFragment promosFragment) {
        PromosFragment_MembersInjector.injectAnalytics(promosFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics.
     */
    @Override
    public final void injectRedeemPointsFragment(RedeemPointsFragment redeemPointsFragment) {
        RedeemPointsFragment_MembersInjector.injectAnalytics(redeemPointsFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only analytics, through the list fragment's injector.
     */
    @Override
    public final void inject(RedeemPointsListFragment redeemPointsListFragment) {
        RedeemPointsListFragment_MembersInjector.injectAnalytics(redeemPointsListFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Base pair inline, then analytics.
     */
    @Override
    public final void injectRetailLocatorFragment(RetailLocatorFragment retailLocatorFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(retailLocatorFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(retailLocatorFragment,
                singletonComponent.loginRepository.get());
        RetailLocatorFragment_MembersInjector.injectAnalytics(retailLocatorFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Only the base pair; the fragment gets no fields of its own here, and no
     * ElbeTraFragment_MembersInjector is used.
     */
    @Override
    public final void inject(ElbeTraFragment elbeTraFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(elbeTraFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(elbeTraFragment,
                singletonComponent.loginRepository.get());
    }

    /**
     * Base pair then analytics; attachTo is the overridden method's name, and the body only
     * assigns fields.
     */
    @Override
    public final void attachTo(RewardsFragment rewardsFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(rewardsFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(rewardsFragment,
                singletonComponent.loginRepository.get());
        RewardsFragment_MembersInjector.injectAnalytics(rewardsFragment,
                singletonComponent.analytics.get());
    }

    /**
     * Base pair inline, then analytics through the scanner hint injector.
     */
    @Override
    public final void injectScannerHintTutorialFragment(
            ScannerHintTutorialFragment scannerHintTutorialFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(scannerHintTutorialFragment,
                singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(scannerHintTutorialFragment,
                singletonComponent.loginRepository.get());
        ScannerHintTutorialFragment_MembersInjector.injectAnalytics(scannerHintTutorialFragment,
                singletonComponent.analytics.get());
    }

    /**
     * No base pair: analytics, then the feature flag repository through an injector method named
     * injectFeatureFlags.
     */
    @Override
    public final void injectGamesLobbyHintTutorialFragment(
            GamesLobbyHintTutorialFragment gamesLobbyHintTutorialFragment) {
        GamesLobbyHintTutorialFragment_MembersInjector.injectAnalytics(gamesLobbyHintTutorialFragment,
                singletonComponent.analytics.get());
        GamesLobbyHintTutorialFragment_MembersInjector.injectFeatureFlags(gamesLobbyHintTutorialFragment,
                singletonComponent.featureFlagRepository.get());
    }

    /**
     * Only the feature flag repository; no analytics is injected.
     */
    @Override
    public final void injectScratcherDemo(ScratcherDemoFragment scratcherDemoFragment) {
        ScratcherDemoFragment_MembersInjector.injectFeatureFlagRepository(scratcherDemoFragment,
                singletonComponent.featureFlagRepository.get());
    }

    /**
     * Only the feature flag repository, like the demo fragment above.
     */
    @Override
    public final void injectScratcherGameDetailFragment(
            ScratcherGameDetailFragment scratcherGameDetailFragment) {
        ScratcherGameDetailFragment_MembersInjector
                .injectFeatureFlagRepository(scratcherGameDetailFragment,
                singletonComponent.featureFlagRepository.get());
    }

    /**
     * The largest set here: base pair, then analytics, reviewManager and datastore through
     * PriroNiaFragment_MembersInjector, five provider reads in all.
     */
    @Override
    public final void inject(PriroNiaFragment priroNiaFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(priroNiaFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(priroNiaFragment,
                singletonComponent.loginRepository.get());
        PriroNiaFragment_MembersInjector
                .injectAnalytics(priroNiaFragment, singletonComponent.analytics.get());
        PriroNiaFragment_MembersInjector
                .injectReviewManager(priroNiaFragment, singletonComponent.reviewManager.get());
        PriroNiaFragment_MembersInjector
                .injectDatastore(priroNiaFragment, singletonComponent.datastore.get());
    }

    /**
     * Base pair then analytics; bindFragment is only the method's name, and the body assigns
     * fields like the others.
     */
    @Override
    public final void bindFragment(WinningNumbersFragment winningNumbersFragment) {
        BaseFragment_MembersInjector.injectNpiWrapper(winningNumbersFragment, singletonComponent.npiWrapper.get());
        BaseFragment_MembersInjector.injectLoginRepository(winningNumbersFragment,
                singletonComponent.loginRepository.get());
        WinningNumbersFragment_MembersInjector
                .injectAnalytics(winningNumbersFragment, singletonComponent.analytics.get());
    }

    /**
     * Analytics and clock; no base pair.
     */
    @Override
    public final void injectWinningNumbersHistoryFragment(
            WinningNumbersHistoryFragment winningNumbersHistoryFragment) {
        WinningNumbersHistoryFragment_MembersInjector
                .injectAnalytics(winningNumbersHistoryFragment,
                singletonComponent.analytics.get());
        WinningNumbersHistoryFragment_MembersInjector
                .injectClock(winningNumbersHistoryFragment, singletonComponent.clock.get());
    }

    /**
     * Analytics and colorResources; this is the only method in the class that reads
     * colorResources.
     */
    @Override
    public final void injectWinningNumbersPrizeDetailsFragment(
            WinningNumbersPrizeDetailsFragment winningNumbersPrizeDetailsFragment) {
        WinningNumbersPrizeDetailsFragment_MembersInjector
                .injectAnalytics(winningNumbersPrizeDetailsFragment,
                singletonComponent.analytics.get());
        WinningNumbersPrizeDetailsFragment_MembersInjector
                .injectColorResources(winningNumbersPrizeDetailsFragment,
                singletonComponent.colorResources.get());
    }
}
