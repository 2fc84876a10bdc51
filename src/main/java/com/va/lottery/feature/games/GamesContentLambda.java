/*
 * Composable content for the games screen: each composition it reads the lobby tab list, the
 * current filter options and the fragment's analytics and feature flag repository, then builds six
 * callbacks and passes everything to GamesScreen. Each callback is cached in its own replace group
 * under a distinct key and rebuilt only when the fragment, the filter view model or, for the
 * filter sheet launcher, the filtering flag changes. The callbacks call back into the fragment
 * (launchLoginFragment, launchPriroNiaFragment, showGameDetailSheet) or into the filter view
 * model.
 */
package com.va.lottery.feature.games;

import app.ui.lambdas.FilterSheetLauncher;
import app.ui.lambdas.GamesUiModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.va.lottery.feature.games.filter.FilterOption;
import com.va.lottery.feature.games.filter.FilterViewModel;
import com.va.lottery.feature_flags.FeatureFlagRepository;

import analytics.Analytics;

import java.util.List;

import kotlin.Unit;

public final class GamesContentLambda implements Function2 {

    public final GamesFragment fragment;
    public final int tabIndex;
    public final FilterViewModel filterViewModel;
    public final boolean isFiltering;
    public final State<List<FilterOption>> filterOptions;

    public GamesContentLambda(GamesFragment fragment, int tabIndex, FilterViewModel filterViewModel,
                       boolean isFiltering, State<? extends List<? extends FilterOption>> filterOptions) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
        this.filterViewModel = filterViewModel;
        this.isFiltering = isFiltering;
        // Unchecked cast through raw State to drop the wildcard; it holds because the value is
        // only read.
        this.filterOptions = (State<List<FilterOption>>) (State) filterOptions;
    }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    int changed = ((Number) p1).intValue();
    // Skips the body when the changed flags' low two bits equal 2 and the composer allows
    // skipping.
    if ((changed & 3) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
      } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                        699472531,
                        changed,
                        -1,
                        "com.va.lottery.feature.games.GamesFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (GamesFragment.kt:67)");
          }

        List lobbyData = GamesLobbyTab.getEntries();
        // Reading the value here subscribes this body, so new filter options trigger
        // recomposition.
        List<FilterOption> options = this.filterOptions.getValue();

        GamesFragment gamesFragment = this.fragment;
        // Both are read from the fragment on every composition and passed straight to GamesScreen.
        Analytics analytics = gamesFragment.getAnalytics();
        FeatureFlagRepository featureFlagRepository = gamesFragment.getFeatureFlagRepository();

        // Each callback is remembered and only recreated when its captured values change
        composer.startReplaceGroup(-485054329);
        boolean fragmentChanged = composer.changedInstance(gamesFragment);
        Object remembered = composer.rememberedValue();
        // On first composition rememberedValue() returns Empty, so the callback is created;
        // afterwards it is reused while the fragment instance stays the same.
        if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    gamesFragment.launchLoginFragment();
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(remembered);
        }
        Function0 indexedAction = (Function0) remembered;
        composer.endReplaceGroup();

        // Distinct group keys keep each cached callback in its own slot.
        composer.startReplaceGroup(-485050097);
        boolean fragmentChangedForFactory = composer.changedInstance(gamesFragment);
        Object rememberedFactory = composer.rememberedValue();
        if (fragmentChangedForFactory || rememberedFactory == Composer.Companion.getEmpty()) {
            rememberedFactory = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    gamesFragment.launchPriroNiaFragment();
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(rememberedFactory);
        }
        Function0 indexedFactory = (Function0) rememberedFactory;
        composer.endReplaceGroup();

        // This callback and the next both only call clearData() on the filter view model; each is
        // cached by that view model's identity.
        composer.startReplaceGroup(-485035398);
        FilterViewModel filterViewModel = this.filterViewModel;
        boolean filterChanged = composer.changedInstance(filterViewModel);
        Object rememberedDispatcher = composer.rememberedValue();
        if (filterChanged || rememberedDispatcher == Composer.Companion.getEmpty()) {
            rememberedDispatcher = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    filterViewModel.clearData();
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(rememberedDispatcher);
        }
        Function0 zeroArgDispatcher = (Function0) rememberedDispatcher;
        composer.endReplaceGroup();

        composer.startReplaceGroup(-485041874);
        boolean filterChangedForRunner = composer.changedInstance(filterViewModel);
        Object rememberedRunner = composer.rememberedValue();
        if (filterChangedForRunner || rememberedRunner == Composer.Companion.getEmpty()) {
            rememberedRunner = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    filterViewModel.clearData();
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(rememberedRunner);
        }
        Function0 actionRunner = (Function0) rememberedRunner;
        composer.endReplaceGroup();

        composer.startReplaceGroup(-485046093);
        boolean fragmentChangedForValue = composer.changedInstance(gamesFragment);
        Object rememberedValueAction = composer.rememberedValue();
        if (fragmentChangedForValue || rememberedValueAction == Composer.Companion.getEmpty()) {
            // Takes the tapped game model and opens its detail sheet on the fragment.
            rememberedValueAction = new Function1<GamesUiModel, Unit>() {
                @Override
                public Unit invoke(GamesUiModel game) {
                    gamesFragment.showGameDetailSheet(game);
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(rememberedValueAction);
        }
        Function1 indexedValueAction = (Function1) rememberedValueAction;
        composer.endReplaceGroup();

        composer.startReplaceGroup(-485029403);
        boolean filterChangedForLauncher = composer.changedInstance(filterViewModel);
        boolean isFiltering = this.isFiltering;
        // Non-short-circuit | runs all three checks so every input is stored each time; with || a
        // true first check would skip storing the later inputs.
        boolean launcherInputsChanged = filterChangedForLauncher | composer.changed(isFiltering) | composer.changedInstance(gamesFragment);
        Object rememberedLauncher = composer.rememberedValue();
        if (launcherInputsChanged || rememberedLauncher == Composer.Companion.getEmpty()) {
            // The launcher captures the view model, the filtering flag and the fragment, so a
            // change to any of them yields a new launcher.
            rememberedLauncher = new FilterSheetLauncher(filterViewModel, isFiltering, gamesFragment);
            composer.updateRememberedValue(rememberedLauncher);
        }
        // FilterSheetLauncher is used as a three-argument function; the cast fails if it does not
        // implement Function3.
        Function3 filterSheetLauncher = (Function3) rememberedLauncher;
        composer.endReplaceGroup();
        
        // Argument order must match GamesScreen's parameters: tab index, tabs, options, the two
        // fragment launchers, the two clearData callbacks, the game detail callback, the filter
        // sheet launcher, then analytics and feature flags.
        com.va.lottery.feature.games.GamesScreenKt.GamesScreen(this.tabIndex, lobbyData, options,
        indexedAction, 
        indexedFactory, 
        zeroArgDispatcher, 
        actionRunner, 
        indexedValueAction, 
        filterSheetLauncher, 
        analytics, featureFlagRepository, composer, 0, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
      }

    return Unit.INSTANCE;
  }
}
