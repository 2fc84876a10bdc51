/*
 * Action whose invoke builds a LoginChallengeComposableKt$LoginChallengeComposable$4$1$1 block
 * from the captured sheet state and login view model, then passes it with the captured coroutine
 * scope to c_2.c. It returns Unit afterwards.
 */
package com.va.lottery.feature.login.composables;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

import com.va.lottery.feature.login.LoginViewModel;

import kotlinx.coroutines.c_2;

import kotlin.Unit;

public final class LoginChallengeSheetDismissAction implements M4.a_2 {
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final LoginViewModel loginViewModel;

    public LoginChallengeSheetDismissAction(CoroutineScope coroutineScope, SheetState sheetState, LoginViewModel loginViewModel) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.loginViewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        // A new block object is built on each invoke, so separate invocations never share one.
        LoginChallengeComposableKt$LoginChallengeComposable$4$1$1 block = new LoginChallengeComposableKt$LoginChallengeComposable$4$1$1(
                this.sheetState, this.loginViewModel, null);
        // run the block as a coroutine in the scope, with default options
        c_2.c(this.coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
