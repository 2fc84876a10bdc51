package app.compose.lambdas;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.function.Function1;
import app.function.Function2;
import app.function.NoArgFunction;
import app.lang.Unit;
import app.login.ui.LoginUiState;
import com.va.lottery.feature.login.LoginState2;
import com.va.lottery.feature.login.composables.LoginChallengeComposableKt;

/**
 * Restart lambda for LoginChallengeBottomSheet. All seven captured values go back in the same
 * order the constructor received them.
 */
public final class LoginSheetLambda implements Function2 {
    public final LoginState2 $state;
    public final LoginUiState $uiState;
    public final NoArgFunction $onAction;
    public final Function1 $onInput;
    public final SheetState $sheetState;
    public final NoArgFunction $onDismiss;
    public final NoArgFunction $onRetry;
    public final int $$changed;

    public LoginSheetLambda(LoginState2 loginState2, LoginUiState loginUiState, NoArgFunction noArgFunction, Function1 function1, SheetState sheetState, NoArgFunction noArgFunction2, NoArgFunction noArgFunction3, int i) {
        this.$state = loginState2;
        this.$uiState = loginUiState;
        this.$onAction = noArgFunction;
        this.$onInput = function1;
        this.$sheetState = sheetState;
        this.$onDismiss = noArgFunction2;
        this.$onRetry = noArgFunction3;
        this.$$changed = i;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 forces the call to run rather than skip. The incoming Integer is unboxed,
        // which throws on null, and is otherwise ignored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NoArgFunction noArgFunction = this.$onDismiss;
        NoArgFunction noArgFunction2 = this.$onRetry;
        LoginChallengeComposableKt.LoginChallengeBottomSheet(this.$state, this.$uiState, this.$onAction, this.$onInput, this.$sheetState, noArgFunction, noArgFunction2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
