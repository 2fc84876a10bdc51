/*
 * Calls PromoDetailBottomContentComposable again with its captured two callbacks, favourite flag,
 * image URL and PromoDetailViewModel, plus the Composer passed to invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.promos.PromoDetailViewModel;

public final class PromoDetailLambda implements kotlin.jvm.functions.Function2 {
    public final M4.a_2 $onActionClick;
    public final M4.a_2 $isAuthenticated;
    public final boolean $isFavorite;
    public final String $imageUrl;
    public final PromoDetailViewModel $state;
    public final int $$dirty;

    public PromoDetailLambda(M4.a_2 onActionClick, M4.a_2 isAuthenticated, boolean isFavorite, String imageUrl, PromoDetailViewModel state, int dirty) {
        $onActionClick = onActionClick;
        $isAuthenticated = isAuthenticated;
        $isFavorite = isFavorite;
        $imageUrl = imageUrl;
        $state = state;
        $$dirty = dirty;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // Only $$dirty is adjusted, with bit 1 set before updateChangedFlags; the other captured
        // values pass unchanged in constructor order, and the Integer argument serves only as a
        // type and null check.
        PromoDetailBottomContentComposable.PromoDetailBottomContentComposable($onActionClick, $isAuthenticated, $isFavorite, $imageUrl, $state, composer, RecomposeScopeImplKt.updateChangedFlags($$dirty | 1));
        return kotlin.Unit.INSTANCE;
    }
}
