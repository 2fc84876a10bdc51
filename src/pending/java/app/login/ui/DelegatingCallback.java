/*
 * Adapter that implements six single-method callback interfaces at once. Each method forwards to a
 * static function, with the held target cast to a different type. An instance works only for the
 * interface whose cast matches its target; calling any other method throws ClassCastException.
 */
package app.login.ui;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvora.sdk.system.WidgetActivity;
import com.va.lottery.feature.login.LoginFragment;
import com.va.lottery.feature.retail_locator.RetailLocatorFragment;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class DelegatingCallback implements OnApplyWindowInsetsListener, OnCompleteListener, DoubleFunction, SuccessContinuation, OnFailureListener, EventListener.Factory {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public EventListener create(Call call) {
        // The target must be an EventListener here. It and the call go to Util.a, whose result is
        // returned.
        return Util.a((EventListener) target, call);
    }

    @Override
    public double invoke(double x) {
        return Rgb.h((Function1) target, x);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return LoginFragment.onWindowInsetsApplied((LoginFragment) target, view, insets);
    }

    @Override
    public void onComplete(Task task) {
        // The target must be a RetailLocatorFragment; the completed task is passed through as it
        // is.
        RetailLocatorFragment.onLastLocationResult((RetailLocatorFragment) target, task);
    }

    @Override
    public void onFailure(Exception exception) {
        WidgetActivity.onScannerUnavailable((WidgetActivity) target, exception);
    }

    @Override
    public Task then(Object object) {
        // The continuation's value is cast to Void, so only null passes. The target must be a
        // FirebaseRemoteConfig.
        return FirebaseRemoteConfig.h((FirebaseRemoteConfig) target, (Void) object);
    }
}
