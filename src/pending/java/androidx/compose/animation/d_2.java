/*
 * Stateless adapter that implements six callback interfaces from Compose, AndroidX Transition,
 * Coil and Firebase by forwarding each call to a static helper. It also holds independent static
 * helpers for int math, inspector properties, string building and draw-context restoring. The
 * interface methods that cast their argument assume the caller passes the expected concrete type,
 * and any other type throws ClassCastException.
 */
package androidx.compose.animation;

import android.content.Context;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.transition.Transition;

import coil.EventListener;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class d_2 implements DoubleFunction, TextInclusionStrategy, Transition.j_2, EventListener.Factory,
        LibraryVersionComponent.VersionExtractor, SuccessContinuation {

    public static int c(int id, int i, int offset, int width) {
        // Uses truncating int division; 3, 4, 5, 2 gives (12 + 5) / 2 = 8. A width of zero throws
        // ArithmeticException.
        return ((id * i) + offset) / width;
    }

    /**
     * Writes the boolean under hint into the given sequence, then returns info's property
     * sequence, which need not be the object that was written to.
     */
    public static ValueElementSequence d(boolean value, ValueElementSequence sequence, String hint, InspectorInfo info) {
        sequence.set(hint, value);
        return info.getProperties();
    }

    /**
     * Output order differs from argument order: zIndex 2, name "a", i 7, banner "b" gives "a2b7".
     */
    public static String e(int zIndex, String name, int i, String banner) {
        return new StringBuilder(name).append(zIndex).append(banner).append(i).toString();
    }

    /**
     * capacity only presizes the builder and never appears in the result.
     */
    public static String f(int capacity, String value, String extension) {
        return new StringBuilder(capacity).append(value).append(extension).toString();
    }

    /**
     * Pops the canvas's most recent save before setting the draw size to the packed size value.
     */
    public static void g(DrawContext context, long size) {
        context.getCanvas().restore();
        context.setSize_uvyYCjk(size);
    }

    @Override
    public Task then(Object container) {
        // Casts the result to ConfigContainer before delegating.
        return FirebaseRemoteConfig.d((ConfigContainer) container);
    }

    @Override
    public void a(Transition.TransitionListener listener, Transition transition, boolean value) {
        // Ignores the boolean and always reports a pause to the listener.
        listener.onTransitionPause(transition);
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.b(rect, rect2);
    }

    @Override
    public EventListener create(ImageRequest request) {
        return EventListener.Factory.b(request);
    }

    @Override
    public double invoke(double context) {
        return ColorSpaces.a(context);
    }

    @Override
    public String extract(Object payload) {
        // Casts payload to Context before delegating; any other type throws ClassCastException.
        return FirebaseCommonRegistrar.b((Context) payload);
    }
}
