/*
 * Adapter invoked with a Composer and an Integer that dispatches on the kind fixed at
 * construction, passing the stored content and changed flags on. Kind 0 forwards to EffectsKt.a
 * and returns its result. Kinds 1 and 2 render the empty-message or skeleton composable and return
 * Unit.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.dashboard.composables.RecentGamesComposables;

import app.dashboard.card.DashboardCardListItemKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class g_2 implements Function2 {
    public final Object content;

    public final int kind;

    public final int changedFlags;

    public g_2(Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object contentObject;
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        // The second argument must be an Integer or the cast throws.
        Integer lastIndexSafe = (Integer) changedObject;
        switch (kind) {
            case 0:
                // Kind 0 passes changedFlags unchanged. Kinds 1 and 2 instead pass
                // updateChangedFlags(changedFlags | 1), so stored flags of 4 arrive as
                // updateChangedFlags(5).
                int flags = changedFlags;
                lastIndexSafe.intValue();
                return EffectsKt.a((Function2) this.content, flags, composer, lastIndexSafe);
            case 1:
                contentObject = this.content;
                int emptyMessageFlags = changedFlags;
                RecentGamesComposables.EmptyMessage((Function0) contentObject, composer, RecomposeScopeImplKt.updateChangedFlags(emptyMessageFlags | 1));
                return Unit.INSTANCE;
            default:
                contentObject = this.content;
                int skeletonFlags = changedFlags;
                DashboardCardListItemKt.DashboardCardListItemSkeleton((Modifier.Companion) contentObject, composer, RecomposeScopeImplKt.updateChangedFlags(skeletonFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
