/*
 * Shows a modal bottom sheet for the login challenge, driven by the view model's login state. The
 * outer composable collects state, shows the sheet for a challenge and hides it otherwise, and
 * routes the sheet's callbacks to view model calls. The inner one sizes the sheet's content by the
 * hosting activity's window width.
 */
package com.va.lottery.feature.login.composables

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.va.lottery.R
import com.va.lottery.feature.login.LoginState
import com.va.lottery.feature.login.LoginViewModel
import kotlinx.coroutines.launch
import app.compose.lambdas.LoginChallengeSheetContent
import kotlin.jvm.internal.Ref
import app.login.ui.LoginUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginChallengeComposable(model: LoginViewModel) {

    val coroutineScope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet moves only between hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val uiState = model.uiState.collectAsState().value
    val state = model.loginState.collectAsState().value
    // Resolved during composition, since stringResource cannot be called inside the analytics
    // lambda.
    val pageName1 = stringResource(R.string.page_name_enter_passcode)

    // Reruns whenever the collected login state changes, so the sheet follows the current state
    // rather than its own history.
    LaunchedEffect(state) {
        if (state is LoginState.LoginStateChallenge) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    LoginChallengeBottomSheet(
        loginState = state,
        uiState = uiState,
        resendOtpCode = {
            model.resendOtpCode()
        },
        onChallengeResponse = {
            model.handleChallengeResponse(it)
        },
        onSendAnalytics =
            {
                model.logAnalytics(pageName1)
            },
        onConfirm =
            {
                coroutineScope.launch {
                    // hide suspends until the sheet has finished hiding, so the state is reset
                    // only after that; dismissing by swipe or outside tap takes this same path.
                    bottomSheetState.hide()
                    model.resetLoginState()
                }
            },
        bottomSheetState = bottomSheetState,

        )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun LoginChallengeBottomSheet(
    loginState: LoginState,
    uiState: LoginUiState,
    resendOtpCode: () -> Unit,
    onChallengeResponse: (Any?) -> Unit,
    bottomSheetState: SheetState,
    onSendAnalytics: () -> Unit,
    onConfirm: () -> Unit,
) {
    var screenSizeClass = WindowWidthSizeClass.Compact

    // Walk up the context wrappers to find the hosting activity, if any.
    var context = LocalContext.current
    var activity: Activity? = null
    // The composition context may wrap the activity, so base contexts are unwrapped until an
    // Activity or a non-wrapper context is reached; with none found, the width class stays
    // Compact.
    while (context is ContextWrapper) {
        if (context is Activity) {
            activity = context
            break
        }
        context = context.baseContext
    }

    activity?.let {
        screenSizeClass = calculateWindowSizeClass(activity = it).widthSizeClass
    }

    // The visibility check keeps the sheet composed after the state leaves the challenge, letting
    // the hide animation finish before the sheet is removed.
    if (loginState is LoginState.LoginStateChallenge || bottomSheetState.isVisible) ModalBottomSheet(
        onDismissRequest = onConfirm,
        sheetState = bottomSheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // The width class is passed as its hashCode inside an IntRef, and the returned content is
        // invoked with the sheet's column scope.
        LoginChallengeSheetContent(
            windowSizeRef = Ref.IntRef().apply { element = screenSizeClass.hashCode() },
            onConfirm = onConfirm,
            challengeState = loginState,
            onOtpSubmit = onChallengeResponse,
            onResend = resendOtpCode,
            resendState = uiState,
            onSendAnalytics = onSendAnalytics,
        ).invoke(this)
    }
}
