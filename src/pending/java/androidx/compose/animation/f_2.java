/*
 * Holds stateless static helpers for hash-style int mixing, composer group switching, string
 * joining, parcel list headers and resource closing. It also has forwarding implementations of
 * four Firebase and data-transport callbacks. h is the only method that branches; the others are
 * single expressions or fixed call sequences. No fields are shared, so the methods can be called
 * in any order.
 */
package androidx.compose.animation;

import android.content.Context;
import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Dp;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class f_2 implements LibraryVersionComponent.VersionExtractor, OnFailureListener, Transformer,
        SuccessContinuation {

    public static float a(float progress, float start, float end, float rate) {
        // Scales progress by start, adds end, then multiplies by rate: 2, 3, 1, 0.5 gives (6 + 1)
        // * 0.5 = 3.5.
        return (progress * start + end) * rate;
    }

    public static int b(float f, int context, int id) {
        // One hash-combining step: adds the Dp hash of f to the running value, then multiplies by
        // id, and the int wraps on overflow.
        return (Dp.hashCode_impl(f) + context) * id;
    }

    public static int c(int base, int activeIndicatorColor, double newIndicatorColor) {
        // Same combining step as b but with a double's hash; the multiplier comes before the
        // double in the parameter list.
        return (Double.hashCode(newIndicatorColor) + base) * activeIndicatorColor;
    }

    public static int d(LayoutNode node) {
        // Reads the aggregate child kind set from the head of the node's modifier node chain.
        return node.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }

    public static Object e(Composer composer, int i) {
        // Ends the current replace group before starting one keyed by i, so the value returned is
        // the first remembered slot of the new group.
        composer.endReplaceGroup();
        composer.startReplaceGroup(i);
        return composer.rememberedValue();
    }

    public static String f(String prefix, String suffix, String string, String resourceId, String id) {
        // Joins all five strings in parameter order.
        return new StringBuilder(prefix).append(suffix).append(string).append(resourceId).append(id).toString();
    }

    public static Iterator g(List list, Parcel parcel) {
        // Writes the size as a count header before the caller writes the elements through the
        // returned iterator, so a reader knows how many to read back.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    // Closes the resource; an executor is shut down and awaited, restoring the interrupt flag afterwards.
    public static void h(AutoCloseable key) throws Exception {
        // A null key fails this test; any non-null key is closed here and the method returns.
        if (key instanceof AutoCloseable) {
            key.close();
            return;
        }
        // Anything that is not an executor is rejected.
        if (!(key instanceof ExecutorService)) {
            throw new IllegalArgumentException();
        }
        ExecutorService pool = (ExecutorService) key;
        // The common pool is skipped because it is shared by the whole process and shutting it
        // down has no effect.
        if (pool != ForkJoinPool.commonPool()) {
            boolean isTerminated = pool.isTerminated();
            if (!isTerminated) {
                pool.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination; the first interrupt escalates to
                // shutdownNow and is remembered, and later interrupts only retry the wait.
                while (!isTerminated) {
                    try {
                        isTerminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            pool.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status that the catch swallowed, so callers still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public Object apply(Object event) {
        // Serializes the event to bytes; an input of any other type throws ClassCastException.
        return ((MessagingClientEventExtension) event).toByteArray();
    }

    @Override
    public void onFailure(Exception fileUri) {
        // Forwards the failure to a FirebaseCrashlytics static helper.
        FirebaseCrashlytics.a(fileUri);
    }

    @Override
    public Task then(Object mode) {
        // Casts the value to a fetch response before delegating.
        return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) mode);
    }

    @Override
    public String extract(Object payload) {
        // Casts payload to Context before delegating.
        return FirebaseCommonRegistrar.a((Context) payload);
    }
}
