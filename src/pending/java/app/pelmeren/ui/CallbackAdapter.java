/*
 * Lets one small object stand in for eight callback interfaces: each interface method casts target
 * to the type it needs and hands it, with the call's arguments, to a static method on that type or
 * its owner. kind chooses between two targets only in invoke and then; the other methods ignore
 * it.
 */
package app.pelmeren.ui;

import accessibility.AccessibilityCommand;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.va.lottery.feature.pelmeren.PelmerenFragment;
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment;
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl;

import java.util.concurrent.Callable;

public final class CallbackAdapter implements Toolbar.OnMenuItemClickListener, DoubleFunction, EventListener.Factory, AccessibilityCommand, Continuation, FirebaseInstanceIdInternal.NewTokenListener, OnCompleteListener, OnApplyWindowInsetsListener {
    public final int kind;
    /**
     * Must match the cast of whichever interface method the adapter is registered for; any other
     * type throws ClassCastException at the call.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public EventListener create(ImageRequest request) {
        // Target must be an EventListener, and it is passed along with the request.
        return ImageLoader.Builder.a((EventListener) target, request);
    }

    @Override
    public double invoke(double value) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 1 treats target as an Rgb; every other kind, 0 included, treats it as
        // TransferParameters.
        switch (kind) {
            case 1:
                return Rgb.b((Rgb) target, value);
            default:
                return Rgb.Companion.a((TransferParameters) target, value);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Applies ClaimInfoFragment's inset handling and returns the insets it produces.
        return ClaimInfoFragment.applyInsets((ClaimInfoFragment) target, view, insets);
    }

    @Override
    public void onComplete(Task task) {
        // A completed fetch-and-activate task goes, together with the repository target, to
        // FeatureFlagRepositoryImpl.
        FeatureFlagRepositoryImpl.onFetchAndActivateComplete((FeatureFlagRepositoryImpl) target, task);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Requires target to be a PelmerenFragment.
        return PelmerenFragment.handleMenuItemClick((PelmerenFragment) target, item);
    }

    @Override
    public final void onNewToken(String token) {
        FirebaseMessaging.d((FirebaseMessaging) target, token);
    }

    @Override
    public boolean perform(View view, AccessibilityCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public Object then(Task task) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 5 treats target as a Callable for CrashlyticsWorker; any other kind treats it as a
        // FirebaseRemoteConfig.
        switch (kind) {
            case 5:
                return CrashlyticsWorker.g((Callable) target, task);
            default:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) target, task);
        }
    }
}
