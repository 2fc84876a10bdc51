/*
 * Puts fifteen unrelated no-argument callbacks behind one Function0, selected by the variant:
 * cases 0 to 13 plus a default branch. Each branch casts the target to the type it expects, so the
 * variant and target must be paired correctly or the cast fails on invocation. Side-effect
 * branches return Unit; the others return a computed value such as a Boolean, a page index, a
 * Regex or an iterator.
 */
package app.ui.model;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.ui.text.MultiParagraphIntrinsics;

import app.core.util.CoreUtilsKt;
import app.games.navigation.GameNavHelpers;
import app.helpers.SafeNavigation;
import app.survey.ChallengesSurveyButtonState;

import com.va.lottery.feature.games.instants.InstantsGameDetailFragment;
import com.va.lottery.feature.more.HelpFragment;
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel;
import com.va.lottery.feature.promos.PromoDetailFragment;
import com.va.lottery.feature.rewards.RewardsFragment;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionFragment;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import app.nav.PatternHolder;
import androidx.navigation.ActionOnlyNavDirections;

import kotlin.Unit;

public final class MultiActionInvoker implements Function0 {

    public final int variant;
    public final Object target;

    /**
     * Arguments are target then variant, the reverse of the field order.
     */
    public MultiActionInvoker(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Read only by case 9, as its result when the false condition does not hold.
        boolean result = true;
        // Result of case 13; it stays 0 when no items are visible.
        int index = 0;
        switch (this.variant) {
            case 0:
                ((InstantsGameDetailFragment) this.target).playGame(true);
                return Unit.INSTANCE;
            case 1:
                // Returns whatever the static helper yields for the fragment, not Unit.
                return HelpFragment.aboutUsLink((HelpFragment) this.target);
            case 2:
                return CreateZenvodexViewModel.lazyValue((CreateZenvodexViewModel) this.target);
            case 3:
                ((PromoDetailFragment) this.target).handleHowToPlayClick();
                return Unit.INSTANCE;
            case 4: {
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361910);
                // Navigates from the fragment's NavController with a fixed action id through
                // SafeNavigation.
                SafeNavigation.navigateSafely(GameNavHelpers.findNavController((RewardsFragment) this.target), action);
                return Unit.INSTANCE;
            }
            case 5:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Case 6 runs the action stored in the survey button state on every invocation.
                Function0 noArgFunction = ((ChallengesSurveyButtonState) this.target).action;
                noArgFunction.invoke();
                return Unit.INSTANCE;
            case 7:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.target);
            case 8:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) this.target);
            case 9: {
                androidx.room.h_2 connection = (androidx.room.h_2) this.target;
                // Returns false only when inCompatibilityMode is true and isOpenInternal is false;
                // the other three combinations return true.
                return connection.a.inCompatibilityMode$room_runtime_release() && !connection.a.isOpenInternal() ? false : result;
            }
            case 10:
                // The current page is returned boxed as an Integer.
                return ((PagerState) this.target).getCurrentPage();
            case 11: {
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131362298);
                // Same navigation pattern as case 4, starting from the redeem-points fragment with
                // a different fixed action id.
                SafeNavigation.navigateSafely(GameNavHelpers.findNavController((RedeemPointsTransactionFragment) this.target), action);
                return Unit.INSTANCE;
            }
            case 12:
                String str = ((PatternHolder) this.target).pattern;
                // A null pattern yields null. Otherwise a new case-insensitive Regex is compiled
                // on every invocation.
                return str != null ? new Regex(str, RegexOption.IGNORE_CASE) : null;
            case 13: {
                // index of the visible item whose centre lies closest to the viewport centre
                LazyListLayoutInfo layoutInfoValue = ((LazyListState) this.target).getLayoutInfo();
                List<LazyListItemInfo> visibleItemsInfo = layoutInfoValue.getVisibleItemsInfo();
                if (!visibleItemsInfo.isEmpty()) {
                    // The viewport size is a packed IntSize whose upper 32 bits hold the width, so
                    // shifting right by 32 and halving gives half the width.
                    int halfViewport = (int) (layoutInfoValue.getViewportSize_YbymL2g() >> 32) / 2;
                    int viewportCenter = layoutInfoValue.getViewportStartOffset() + halfViewport;
                    int minDistance = Integer.MAX_VALUE;
                    for (LazyListItemInfo info : visibleItemsInfo) {
                        int offset = info.getOffset();
                        // Example: start offset 0 and width 1080 give a centre of 540. An item at
                        // offset 400 with size 200 has its centre at 500, a distance of 40.
                        int distance = Math.abs(info.getSize() / 2 + offset - viewportCenter);
                        // The strict comparison keeps the earlier item when two items are equally
                        // close.
                        if (distance < minDistance) {
                            index = info.getIndex();
                            minDistance = distance;
                        }
                    }
                }
                return index;
            }
            default:
                // Any variant outside 0–13, including negative values, treats the target as an
                // Object array and returns an iterator over it.
                return CoreUtilsKt.arrayIterator((Object[]) this.target);
        }
    }
}
