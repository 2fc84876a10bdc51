/*
 * Captures the arguments of PromoCardKt.PromoCard (a Modifier.Companion, a PromotionUIModelState,
 * an error callback and a main-image flag) and calls PromoCard with them whenever invoked with a
 * Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PromoStateLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Typed as Modifier.Companion, so only the companion Modifier object can be stored.
     */
    public final Modifier.Companion $modifier;
    public final PromotionUIModelState $displayConfig;
    public final kotlin.jvm.functions.Function1 $onError;
    public final boolean $showMainImage;
    public final int $$changed;

    public PromoStateLambda(Modifier.Companion modifier, PromotionUIModelState displayConfig, kotlin.jvm.functions.Function1 onError, boolean showMainImage, int changed) {
        $modifier = modifier;
        $displayConfig = displayConfig;
        $onError = onError;
        $showMainImage = showMainImage;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The Integer argument is only null-checked; the changed mask gets its low bit set before
        // updateChangedFlags and is passed last.
        PromoCardKt.PromoCard($modifier, $displayConfig, $onError, $showMainImage, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
