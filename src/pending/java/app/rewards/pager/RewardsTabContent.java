/*
 * Composable lambda for one tab's label: it resolves the tab's string resource and draws it in the
 * label-medium typography style. Its color depends on whether the tab's position matches the
 * selected index, and reading that state here makes the label recompose whenever the selection
 * moves.
 */
package app.rewards.pager;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppTypography;
import app.theme.ColorPalette;

import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerTabTitles;

public final class RewardsTabContent implements Function2 {

    public final RewardsViewPagerTabTitles titles;
    public final int index;
    public final State<Integer> selectedIndex;

    public RewardsTabContent(RewardsViewPagerTabTitles titles, int index, State<Integer> selectedIndex) {
        this.titles = titles;
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // (flags & 3) == 2 signals unchanged, unforced input; with a skipping composer the
        // previously drawn label is kept.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace start and end calls are both guarded by isTraceInProgress and must stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(643056840, flags, -1,
                    "com.va.lottery.feature.rewards.my_rewards.RewardsViewPager.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RewardsViewPager.kt:79)");
        }
        String label = StringResources_androidKt.stringResource(this.titles.titleRes, c, 0);
        // With selectedIndex 1, the tab at index 1 gets white and the tab at index 0 gets
        // paletteColor19.
        int selectedValue = ((Number) this.selectedIndex.getValue()).intValue();
        // The selected tab is drawn in white, the others in the palette's inactive color.
        long activeColor = this.index == selectedValue ? Color.Companion.getWhite_0d7_KjU() : ColorPalette.paletteColor19;
        TextKt.Text__4IGK_g(label, null, activeColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, AppTypography.displayMedium.getLabelMedium(), c, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
