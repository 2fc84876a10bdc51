package app.di4;

import app.compose.lambda.ScratcherDemoInjector;
import app.dashboard2.DashboardComponent;
import app.elbetra.ElbeTraFragment_GeneratedInjector;
import app.login.ui.LoginFragment_GeneratedInjector;
import app.lottery.selection.MoreItemComponent;
import app.lottery.selection.PhoneFragmentInjector;
import app.lottery.selection.TabletFragmentInjector;
import app.more.AppSettingsInjector;
import app.more.CloseAccountInjector;
import app.more.ContactUsInjector;
import app.more.GamingControlsInjector;
import app.more.HelpInjector;
import app.more.MoreFragmentListener;
import app.more.MoreSubNavComponent;
import app.pelmeren.ui.PelmerenInjector;
import app.pelmeren.ui.ZenvodexItemInjector;
import app.prironia.PriroNiaFragment_GeneratedInjector;
import app.rewards.redeemcards.RedeemPointsFragmentInjector;
import app.ui.PromosFragmentInjector;
import app.ui.lambdas.GamesFragmentInjector;
import app.ui.model.InstantsGameDetailFragmentComponent;
import app.ui.redeem.ListFragmentInjector;
import app.winningnumbers.WinningNumbersFragmentInjector;

import actions.DrawGameDetailFragment_GeneratedInjector;
import claiminfo.ClaimInfoFragmentGeneratedInjector;
import earnpoints.EarnPointsComponent;
import listeners.VSportsGameDetailComponent;
import promodata.PromoDetailFragment_GeneratedInjector;
import rewards.RewardDetailFragmentInjector;
import rewards.RewardsFragmentAttacher;
import tutorial.GamesLobbyHintTutorialFragment_GeneratedInjector;
import tutorial.ScannerHintTutorialFragmentGeneratedInjector;

import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment_GeneratedInjector;
import com.va.lottery.feature.retail_locator.RetailLocatorFragment;
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment_GeneratedInjector;
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has the fragment-level entry points: each fragment's Hilt base casts its component to its own
 * injector type and injects itself through it. The fragments whose bases name no injector type
 * are injected through the methods declared here.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentInjector,
    BadgesComponents, ListFragmentInjector, PromosFragmentInjector, GamesFragmentInjector,
    MoreItemComponent, TabletFragmentInjector, PhoneFragmentInjector,
    app.lottery.selection.ViewModelComponentBuilder, ScratcherDemoInjector, MoreFragmentListener,
    MoreSubNavComponent, PelmerenInjector, ZenvodexItemInjector, EarnPointsComponent,
    RewardDetailFragmentInjector, loyalty.ui.FragmentInjector, PriroNiaFragment_GeneratedInjector,
    ClaimInfoFragmentGeneratedInjector, ElbeTraFragment_GeneratedInjector, RewardsFragmentAttacher,
    WinningNumbersFragmentInjector, ScannerHintTutorialFragmentGeneratedInjector, ContactUsInjector,
    AppSettingsInjector, GamingControlsInjector, HelpInjector, CloseAccountInjector,
    LoginFragment_GeneratedInjector, DashboardComponent, PromoDetailFragment_GeneratedInjector,
    DrawGameDetailFragment_GeneratedInjector, InstantsGameDetailFragmentComponent,
    VSportsGameDetailComponent, ScratcherGameDetailFragment_GeneratedInjector,
    WinningNumbersHistoryFragment_GeneratedInjector,
    WinningNumbersPrizeDetailsFragment_GeneratedInjector,
    com.va.lottery.feature.retail_locator.RetailLocatorFragment_GeneratedInjector,
    RedeemPointsFragmentInjector, GamesLobbyHintTutorialFragment_GeneratedInjector {

  public abstract void injectRetailLocatorFragment(RetailLocatorFragment retailLocatorFragment);
}
