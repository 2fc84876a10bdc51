/*
 * Implements seven listener and callback interfaces over one stored target. Each method casts that
 * target to the type it needs. Only onActivityResult looks at kind; every other method ignores it.
 * As a result, an instance can be used only through the interface whose method matches the
 * target's real type.
 */
package app.main.wiring;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.activityresult.ActivityResultListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.syvora.sdk.system.CustomTabsActivity;
import com.syvora.sdk.system.PictureActivity;
import com.va.lottery.feature.main.MainActivity;
import com.va.lottery.feature.pelmeren.PelmerenFragment;

import java.util.concurrent.Callable;

public final class MainNavigationHandler implements

        NavigationBarView.OnItemSelectedListener,

        OnApplyWindowInsetsListener,

        DoubleFunction ,
        SynchronizationGuard.CriticalSection ,
        AnalyticsEventLogger ,
        Continuation ,

        ActivityResultListener
{

    public final int kind;

    public final Object target;

    public MainNavigationHandler(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

// implements ActivityResultListener
    @Override
    public void onActivityResult(Object result) {
        // Kind 6 routes the result to CustomTabsActivity. Every other kind, including 0, routes it
        // to PictureActivity, so the target must match the kind.
        switch (kind) {
            case 6 -> {
                CustomTabsActivity.l(((CustomTabsActivity) target), (ActivityResult) result );
            }
            default -> {
                PictureActivity.l(((PictureActivity) target), (ActivityResult) result );
            }
        }

    }

// implements NavigationBarView.OnItemSelectedListener
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The return value from MainActivity.onNavItemSelected decides whether the navigation bar
        // shows the item as selected.
        return MainActivity.onNavItemSelected(((MainActivity) target ),item) ;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Returns whatever insets PelmerenFragment.applyWindowInsets gives back for the view.
        return PelmerenFragment.applyWindowInsets(((PelmerenFragment) target) ,view ,insets);
    }

    @Override
    public double invoke(double value) {
        // Uses Rgb.Companion.e with the stored TransferParameters, whereas MainActivityCallback
        // uses Rgb.Companion.g.
        return Rgb.Companion.e(((TransferParameters) target) ,value );
    }

    @Override
    public Object execute() {
        // Runs WorkInitializer.a on the stored initializer as the guarded section and returns its
        // result.
        return WorkInitializer.a(((WorkInitializer) target));
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        // Passes the event name and its Bundle to AnalyticsDeferredProxy.b together with the
        // stored proxy.
        AnalyticsDeferredProxy.b(((AnalyticsDeferredProxy) target ),event ,bundle);
    }

    @Override
    public Object then(Task task) {
        // Passes the stored Callable and the task to CrashlyticsWorker.h, whereas
        // MainActivityCallback.then uses CrashlyticsWorker.a.
        return CrashlyticsWorker.h(((Callable) target) ,task );
    }
}
