/*
 * Restart lambda for GamesScreen: when Compose invokes it with a Composer, it calls GamesScreen
 * again with every captured argument and adjusted change bits. Field names do not match contents:
 * the four Function0 fields hold the constructor's Function0 arguments in order, onBack holds the
 * Analytics, repository the Function3 and filterRepository the FeatureFlagRepository.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.games.GamesScreenKt;
import com.va.lottery.feature_flags.FeatureFlagRepository;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class GamesScreenContent implements Function2 {
    /**
     * Change bits from the first call, split over two ints and replayed on every restart.
     */
    public final int $$changed;
    public final int $$changed1;
    public final List $tabList;
    public final int $tabIndex;
    public final List $tabs;
    public final Analytics onBack;
    public final Function0 onFilterClick;
    public final Function1 onGameClick;
    public final Function0 onRefresh;
    public final Function0 onSortClick;
    public final Function0 onTabSelected;
    public final Function3 repository;
    public final FeatureFlagRepository filterRepository;

    public GamesScreenContent(int tabIndex, List tabs, List list, Function0 noArgFunction, Function0 noArgFunction2, Function0 noArgFunction3, Function0 noArgFunction4, Function1 function1, Function3 function3, Analytics analytics, FeatureFlagRepository featureFlagRepository, int changed, int changed1) {
        this.$tabIndex = tabIndex;
        this.$tabs = tabs;
        this.$tabList = list;
        this.onTabSelected = noArgFunction;
        this.onFilterClick = noArgFunction2;
        this.onSortClick = noArgFunction3;
        this.onRefresh = noArgFunction4;
        this.onGameClick = function1;
        this.repository = function3;
        this.onBack = analytics;
        this.filterRepository = featureFlagRepository;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR 1 sets the lowest bit of the first word, marking the restart as forced; example: 6
        // becomes 7 before updateChangedFlags. The second word is passed without that bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int tabIndex = this.$tabIndex;
        List tabs = this.$tabs;
        List list = this.$tabList;
        Function0 noArgFunction = this.onTabSelected;
        Function0 noArgFunction2 = this.onFilterClick;
        Function0 noArgFunction3 = this.onSortClick;
        Function0 noArgFunction4 = this.onRefresh;
        Function1 function1 = this.onGameClick;
        Function3 function3 = this.repository;
        Analytics analytics = this.onBack;
        FeatureFlagRepository featureFlagRepository = this.filterRepository;
        Composer composer = (Composer) obj;
        // Arguments go in constructor order, so GamesScreen receives them positionally whatever
        // the field names say.
        GamesScreenKt.GamesScreen(tabIndex, tabs, list, noArgFunction, noArgFunction2, noArgFunction3, noArgFunction4, function1, function3, analytics, featureFlagRepository, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
