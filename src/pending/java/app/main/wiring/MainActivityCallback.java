/*
 * Implements four callback interfaces over one stored object. Each method casts that object to a
 * different type: MainActivity, AnalyticsDeferredProxy, TransferParameters or Callable. Because of
 * this, an instance works only with the interface method that matches the real type of the object
 * it was built with.
 */
package app.main.wiring;

import app.splash.ReadyCheck;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.va.lottery.feature.main.MainActivity;

import java.util.concurrent.Callable;

public final class MainActivityCallback implements ReadyCheck, DoubleFunction, Deferred.DeferredHandler, Continuation {
    public final Object activity;

    public MainActivityCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public boolean isReady() {
        // Reports ready based on MainActivity.isConfigLoadPending, passing the stored activity.
        return MainActivity.isConfigLoadPending((MainActivity) activity);
    }

    @Override
    public void handle(Provider pkg) {
        AnalyticsDeferredProxy.a(((AnalyticsDeferredProxy) activity), pkg);
    }

    @Override
    public double invoke(double f) {
        return Rgb.Companion.g((TransferParameters) activity ,f);
    }

    @Override
    public Object then(Task task) {

        // Passes the stored Callable and the completed task to CrashlyticsWorker.a, and returns
        // its result as the continuation value.
        return CrashlyticsWorker.a(((Callable)activity),task);
    }
}
