/*
 * Replays one of several restartable composable calls through a single Function2, with kind
 * choosing both the callee and how target is cast. The kind 0 and kind 1 branches build a mask
 * from the stored flags. The default branch hands the stored and incoming values to MoreFragment
 * separately.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.PromoDetailBottomContentComposable;
import com.va.lottery.feature.more.MoreFragment;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

/**
 * Kind 0 restarts PriroNiaButton and kind 1 restarts PromotionSecondaryActionButton, both
 * with target as the click action. Other kinds pass the MoreFragment and its flags to
 * recomposeScreenContent.
 */
public final class MoreFragmentComposable implements Function2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final Object target;

    public final int changedFlags;

    /**
     * Argument order is target, changedFlags, kind. Target must be a Function0 for kinds 0 and 1
     * and a MoreFragment otherwise, or the cast throws ClassCastException.
     */
    public MoreFragmentComposable(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        int $changed;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) _changed).intValue();
                int $dirty = this.changedFlags;
                // Sets bit 0 of the stored flags before updateChangedFlags, so 4 becomes
                // updateChangedFlags(5). The incoming flags value is unboxed, but only the stored
                // mask reaches the callee.
                $changed = RecomposeScopeImplKt.updateChangedFlags($dirty | 1);
                LotteryTopAppBarKt.PriroNiaButton((Function0) this.target, composer2, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) _changed).intValue();
                int $dirty2 = this.changedFlags;
                $changed = RecomposeScopeImplKt.updateChangedFlags($dirty2 | 1);
                PromoDetailBottomContentComposable.PromotionSecondaryActionButton((Function0) this.target, composer3, $changed);
                return Unit.INSTANCE;
            // Unlike kinds 0 and 1, this branch forwards the incoming flags as they are. It passes
            // changedFlags as a separate argument without setting its low bit, and it returns
            // whatever recomposeScreenContent returns instead of Unit.
            default:
                Composer composer4 = (Composer) composer;
                int $changed2 = ((Integer) _changed).intValue();
                return MoreFragment.recomposeScreenContent((MoreFragment) this.target, this.changedFlags, composer4, $changed2);
        }
    }
}
