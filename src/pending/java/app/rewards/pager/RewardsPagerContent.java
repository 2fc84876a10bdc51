/*
 * Composable lambda that draws one Material tab per entry of the tab list. For each entry it works
 * out a zero-based position, and the tab is selected when the selectedPage state equals that
 * position. A scroll action built from the shared coroutine scope, pager state and tab title is
 * remembered and becomes the tab's click handler. Each tab's body is a remembered composable
 * lambda wrapping RewardsTabContent, which receives the same position and selection state. Reading
 * selectedPage inside the loop ties this lambda's recomposition to page changes.
 */
package app.rewards.pager;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerScrollAction;
import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerTabTitles;

import java.util.Iterator;
import java.util.List;

public final class RewardsPagerContent implements Function2 {

    public final List<RewardsViewPagerTabTitles> tabs;
    public final State<Integer> selectedPage;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public RewardsPagerContent(List<? extends RewardsViewPagerTabTitles> tabs,
                               State<Integer> selectedPage, CoroutineScope scope,
                               PagerState pagerState) {
        this.tabs = (List<RewardsViewPagerTabTitles>) tabs;
        this.selectedPage = selectedPage;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // (flags & 3) == 2 means unchanged, unforced input; with a skipping composer the whole tab
        // row is reused and none of the tabs are drawn again.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1117802045, flags, -1,
                    "com.va.lottery.feature.rewards.my_rewards.RewardsViewPager.<anonymous>.<anonymous> (RewardsViewPager.kt:73)");
        }
        int index = 0;
        Iterator<RewardsViewPagerTabTitles> it = this.tabs.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // index is raised before use, so position is zero-based: the first tab gets 0 and the
            // third gets 2.
            index++;
            int position = index - 1;
            // position turns negative only if the int counter overflows past Integer.MAX_VALUE
            // entries, and that case throws through throwIndexOverflow.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RewardsViewPagerTabTitles tabTitle = (RewardsViewPagerTabTitles) element;
            State<Integer> selectedPage = this.selectedPage;
            boolean selected = ((Number) selectedPage.getValue()).intValue() == position;
            // zIndex 2 draws each tab above siblings that have a lower z index.
            Modifier zIndexModifier = ZIndexModifierKt.zIndex(Modifier.Companion_2, 2.0F);
            // The interaction source is not remembered, so a new one is created for each tab on
            // every run of this lambda.
            MutableInteractionSource interactionSource = InteractionSourceKt.MutableInteractionSource();
            // startReplaceGroup and endReplaceGroup must stay paired around the remember logic so
            // each tab's remembered slot is matched again on recomposition.
            c.startReplaceGroup(1359075851);
            CoroutineScope coroutineScope = this.scope;
            PagerState pagerState = this.pagerState;
            // The non-short-circuit | makes all three changed checks run every time, because each
            // check also records its argument in the composer's slots for the next comparison.
            boolean dirty = c.changedInstance(coroutineScope)
                    | c.changed(pagerState) | c.changed(tabTitle);
            Object rememberedValue = c.rememberedValue();
            // The scroll action is rebuilt only when the scope, pager state or tab changed, or
            // when nothing is remembered yet; otherwise the earlier instance is reused, so the
            // click handler stays the same object.
            if (dirty || rememberedValue == Composer.Companion_2.getEmpty()) {
                RewardsViewPagerScrollAction scrollAction = new RewardsViewPagerScrollAction(coroutineScope, pagerState, tabTitle);
                c.updateRememberedValue(scrollAction);
                rememberedValue = scrollAction;
            }
            Function0 onClick = (Function0) rememberedValue;
            c.endReplaceGroup();
            // The body lambda is remembered under the same key that RewardsTabContent uses for
            // tracing, and it captures the tab, its position and the shared selection state.
            Function2 tabBody = (Function2) ComposableLambdaKt.rememberComposableLambda(643056840, true,
                    new RewardsTabContent(tabTitle, position, selectedPage), c, 54);
            TabKt.Tab_wqdebIU(selected, onClick, zIndexModifier, false, tabBody, null, 0L, 0L,
                    interactionSource, c, 24960, 232);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
