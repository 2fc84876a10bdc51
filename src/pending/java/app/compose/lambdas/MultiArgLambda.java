/*
 * One Function2 class stands in for three calls: kind, set at construction, picks which one, and
 * the three Object fields are cast to that call's parameter types. Kind 0 and the default branch
 * repeat a composable call with the saved flags. Kind 1 instead forwards the live invoke arguments
 * to LifecycleEffectKt.f and returns whatever that call returns.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.login.ui.LoginUiState;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposableKt;

public final class MultiArgLambda implements Function2 {
    public final int kind;
    public final Object $context;
    public final Object $onAction;
    public final Object $onCodeChange;
    public final int $$changed;

    /**
     * Mind the argument order: the three values come first, then the change flags, then kind last.
     * Casting happens only in invoke, so a value that does not match its kind fails there with
     * ClassCastException.
     */
    public MultiArgLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.$context = obj;
        this.$onAction = obj2;
        this.$onCodeChange = obj3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 0 reads $context as a Function0, $onAction as a LoginUiState and
                // $onCodeChange as a Function1.
                Function0 noArgFunction = (Function0) this.$context;
                LoginUiState loginUiState = (LoginUiState) this.$onAction;
                Function1 function1 = (Function1) this.$onCodeChange;
                LoginChallengeOneTimePasswordKt.LoginChallengeOneTimePassword(noArgFunction, loginUiState, function1, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Unlike the other branches, kind 1 keeps the caller's Integer and passes
                // $$changed unmodified, without setting a bit or calling updateChangedFlags.
                int intValue = ((Integer) obj2).intValue();
                Function1 function12 = (Function1) this.$onCodeChange;
                int changed = this.$$changed;
                return LifecycleEffectKt.f((LifecycleOwner) this.$context, (LifecycleResumePauseEffectScope) this.$onAction, function12, changed, composer2, intValue);
            default:
                // Any kind other than 0 and 1 lands here. $context and $onAction must be Strings,
                // and $onCodeChange must be a Modifier.Companion.
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LoyaltyRedeemSuccessScreenComposableKt.loyaltyRedeemSuccessHeaderComposable((String) this.$context, (String) this.$onAction, (Modifier.Companion) this.$onCodeChange, composer3, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
