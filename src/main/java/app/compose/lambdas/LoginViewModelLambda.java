/*
 * Holds a LoginViewModel and saved change flags so that invoke(composer, flags) can repeat the
 * LoginChallengeComposable call for that view model.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.login.LoginViewModel;
import com.va.lottery.feature.login.composables.LoginChallengeComposableKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LoginViewModelLambda implements Function2 {
    public final LoginViewModel $viewModel;
    public final int $$changed;

    public LoginViewModelLambda(LoginViewModel loginViewModel, int i) {
        this.$viewModel = loginViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed only, which checks its type, and is then ignored. The
        // flags passed on are $$changed with the lowest bit set, after updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoginViewModel loginViewModel = this.$viewModel;
        LoginChallengeComposableKt.LoginChallengeComposable(loginViewModel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
