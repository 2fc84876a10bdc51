/*
 * Holds the arguments of one LoginChallengeBottomSheet call so that invoke(composer, flags) can
 * repeat it: login state, UI state, action and input callbacks, sheet state, and the dismiss and
 * retry callbacks.
 */
package app.compose.lambdas;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.login.ui.LoginUiState;
import com.va.lottery.feature.login.LoginState;
import com.va.lottery.feature.login.composables.LoginChallengeComposableKt;

public final class LoginSheetLambda implements Function2 {
    public final LoginState $state;
    public final LoginUiState $uiState;
    public final Function0 $onAction;
    public final Function1 $onInput;
    public final SheetState $sheetState;
    public final Function0 $onDismiss;
    public final Function0 $onRetry;
    public final int $$changed;

    /**
     * Parameters arrive in the same order the bottom sheet takes them, with the saved change flags
     * last. Keep both orders in step if the sheet's signature changes.
     */
    public LoginSheetLambda(LoginState loginState, LoginUiState loginUiState, Function0 noArgFunction, Function1 function1, SheetState sheetState, Function0 noArgFunction2, Function0 noArgFunction3, int i) {
        this.$state = loginState;
        this.$uiState = loginUiState;
        this.$onAction = noArgFunction;
        this.$onInput = function1;
        this.$sheetState = sheetState;
        this.$onDismiss = noArgFunction2;
        this.$onRetry = noArgFunction3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is unboxed and dropped. The flags come from $$changed with
        // its lowest bit set, then pass through updateChangedFlags, so the repeated call is
        // treated as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 noArgFunction = this.$onDismiss;
        Function0 noArgFunction2 = this.$onRetry;
        LoginChallengeComposableKt.LoginChallengeBottomSheet(this.$state, this.$uiState, this.$onAction, this.$onInput, this.$sheetState, noArgFunction, noArgFunction2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
