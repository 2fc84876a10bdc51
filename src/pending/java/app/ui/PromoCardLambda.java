/*
 * Holds every argument PromotionDetailBottomContent needs (the detail model, progress, visibility
 * and login flags, image URL and two click callbacks) so that invoke can call it again from just a
 * Composer and an Integer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PromoCardLambda implements kotlin.jvm.functions.Function2 {
    public final PromoDetailUIModel $state;
    /**
     * Boxed, so the captured progress may be null and is passed on unchanged.
     */
    public final Integer $visibleProgress;
    public final boolean $priceVisible;
    public final boolean $isLoggedIn;
    public final String $imageUrl;
    public final M4.a_2 $onConfirmClick;
    public final M4.a_2 $onDismissClick;
    public final int $$changed;

    public PromoCardLambda(PromoDetailUIModel state, Integer visibleProgress, boolean priceVisible, boolean isLoggedIn, String imageUrl, M4.a_2 onConfirmClick, M4.a_2 onDismissClick, int changed) {
        $state = state;
        $visibleProgress = visibleProgress;
        $priceVisible = priceVisible;
        $isLoggedIn = isLoggedIn;
        $imageUrl = imageUrl;
        $onConfirmClick = onConfirmClick;
        $onDismissClick = onDismissClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // Arguments keep the constructor's order, with the Composer and the mask, low bit set via
        // OR 1, appended last; a non-Integer second argument fails its cast before this call runs.
        PromoDetailBottomContentComposable.PromotionDetailBottomContent($state, $visibleProgress, $priceVisible, $isLoggedIn, $imageUrl, $onConfirmClick, $onDismissClick, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
