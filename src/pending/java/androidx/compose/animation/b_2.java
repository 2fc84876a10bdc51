/*
 * Groups small static helpers that each fold a short arithmetic expression, a string build, a
 * Compose composer or drawing call sequence, or an Ably error construction into one call. It also
 * has two interface methods that pass their argument to a static helper elsewhere. The class holds
 * no state, so the methods are independent and may be called in any order.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public final class b_2 implements DoubleFunction, Continuation {

    /**
     * Shifts value by start, scales by factor, then offsets by end; value 3, start 1, factor 2,
     * end 5 gives (3 - 1) * 2 + 5 = 9.
     */
    public static float a(float value, float start, float factor, float end) {
        return ((value - start) * factor) + end;
    }

    /**
     * Multiplies the first two ints and adds the other three in int arithmetic, which wraps
     * silently on overflow; 2, 3, 4, 5, 6 gives 6 + 4 + 5 + 6 = 21.
     */
    public static int b(int stroke, int miterLimit, int activeIndicatorColor, int strokeCap, int polyline) {
        return (stroke * miterLimit) + activeIndicatorColor + strokeCap + polyline;
    }

    /**
     * Builds an ErrorInfo from message, code and the second int and wraps it in an AblyException
     * that is returned, not thrown, so the caller must throw it.
     */
    public static AblyException c(int code, int i, String message) {
        return AblyException.fromErrorInfo(new ErrorInfo(message, code, i));
    }

    public static String d(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, including anything appended
     * before this call.
     */
    public static String e(StringBuilder builder, String segment, char ch) {
        builder.append(segment);
        builder.append(ch);
        return builder.toString();
    }

    public static StringBuilder f(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder g(String fragment, SimpleTypeMarker insets, String locale) {
        return new StringBuilder(fragment).append(insets).append(locale);
    }

    /**
     * Emits a Spacer whose height is the float wrapped as Dp; the int is passed on unchanged as
     * Spacer's trailing argument.
     */
    public static void h(float height, Modifier.Companion companion, Composer composer, int activeIndicatorColor) {
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height)), composer, activeIndicatorColor);
    }

    /**
     * Starts a new subpath at (x, width), then draws a horizontal segment of length factor and a
     * vertical segment of length activeIndicatorColor, each relative to the previous end point.
     */
    public static void i(PathBuilder pathBuilder, float x, float width, float factor, float activeIndicatorColor) {
        pathBuilder.moveTo(x, width);
        pathBuilder.horizontalLineToRelative(factor);
        pathBuilder.verticalLineToRelative(activeIndicatorColor);
    }

    /**
     * Closes the replace group before the node, in that order, and then reports whether a
     * composition trace is in progress.
     */
    public static boolean j(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public double invoke(double value) {
        // Passes the value straight to a ColorSpaces static helper.
        return ColorSpaces.b(value);
    }

    @Override
    public Object then(Task task) {
        // Passes the task straight to a FcmBroadcastProcessor static helper.
        return FcmBroadcastProcessor.d(task);
    }
}
