/*
 * One object that implements five unrelated callback interfaces, each forwarding to a method with
 * the single stored target cast to the type that callback needs. An instance therefore works only
 * through the interface whose target type matches. For example, a CountDownLatch target suits
 * then() and a MoreSubNavFragment target suits onApplyWindowInsets; any other callback on that
 * instance would throw ClassCastException.
 */
package app.more;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.syvora.sdk.device.NativeGeoLocationControllerImpl;
import com.va.lottery.feature.more.MoreSubNavFragment;

import java.util.concurrent.CountDownLatch;

public final class ForwardingAdapter implements OnApplyWindowInsetsListener, DoubleFunction, Continuation, OnFailureListener,
        com.calbeno.xm.sdk.predictive.tracker.a_2 {
    public final Object target;

    public ForwardingAdapter(Object obj) {
        this.target = obj;
    }

    @Override // com.calbeno.xm.sdk.predictive.tracker.a_2
    public void a() {
        ((com.calbeno.xm.sdk.predictive.tracker.b_2) this.target).x();
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        return Rgb.Companion.h((TransferParameters) this.target, d);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View p0, WindowInsetsCompat p1) {
        // Returns whatever the fragment's inset handler returns, so those are the insets passed
        // back to the view.
        return MoreSubNavFragment.applyToolbarInsets((MoreSubNavFragment) this.target, p0, p1);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception p0) {
        NativeGeoLocationControllerImpl.c((NativeGeoLocationControllerImpl) this.target, p0);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The task is passed along unchanged together with the latch.
        return Utils.a((CountDownLatch) this.target, task);
    }
}
