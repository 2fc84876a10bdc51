/*
 * Draws the celebration icon shown on the redeem success screen. It is held as a stateless
 * singleton that LoyaltySuccessComposables wraps in a composable lambda. Each invocation either
 * skips when Compose says nothing changed, or paints the drawable through painterResource inside a
 * trace section that uses the same key as that wrapper.
 */
package melsatro;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.va.lottery.R;

public final class SuccessIconLambda implements kotlin.jvm.functions.Function2 {

    /**
     * The class captures no values, so one shared instance serves every use.
     */
    public static final SuccessIconLambda INSTANCE = new SuccessIconLambda();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The skip rule matches RedeemTopBarLambda's: the low bits must equal 2, and the composer
        // must be in skipping mode.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(342928690, intValue, -1, "com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.ComposableSingletons$LoyaltyRedeemSuccessScreenComposableKt.lambda-1.<anonymous> (LoyaltyRedeemSuccessScreenComposable.kt:184)");
            }
            // The content description is null, so accessibility services treat the icon as
            // decorative. The modifier is the plain companion with nothing added.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_celebration_positive, composer, 6), null, Modifier.Companion_2, 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
