/*
 * Small static helpers for index arithmetic, inspector properties and string joining. The class
 * also implements three single-method callbacks, and each one forwards straight to a library call.
 */
package app.layout;

import android.content.Context;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;
import androidx.transition.m_2;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ComposeTextHelpers implements VisualTransformation, m_2.j_2, LibraryVersionComponent.VersionExtractor {
    /**
     * Java's % keeps the sign of the dividend, so a negative sum gives a negative result. For
     * example, (5,3,2,4) gives 6%4=2, but (0,0,3,4) gives -3. A zero modulus throws
     * ArithmeticException.
     */
    public static int wrapIndex(int value, int base, int offset, int modulus) {
        return (value + base - offset) % modulus;
    }

    /**
     * The value is boxed as a Dp under propertyName in the given sequence. The return value comes
     * from inspectorInfo, not from the sequence that was passed in.
     */
    public static ValueElementSequence setDpProperty(float value, ValueElementSequence valueElementSequence, String propertyName, InspectorInfo inspectorInfo) {
        valueElementSequence.set(propertyName, Dp.box_impl(value));
        return inspectorInfo.getProperties();
    }

    public static String buildString(int capacity, int number, String prefix) {
        // capacity only sizes the builder's first buffer; (16, 7, "id") gives "id7".
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }

    public static String concatFour(String part1, String part2, String part3, String part4) {
        // part1 seeds the builder, so a null there throws. Later nulls are appended as "null".
        return new StringBuilder(part1).append(part2).append(part3).append(part4).toString();
    }

    public static void appendFour(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    @Override
    public void a(m_2.i_2 listener, m_2 transition, boolean isReverse) {
        // isReverse is ignored, and the listener gets the resume event either way.
        listener.onTransitionResume(transition);
    }

    @Override
    public String extract(Object context) {
        // The context argument must be an android Context, or the cast throws ClassCastException.
        return FirebaseCommonRegistrar.d((Context) context);
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }
}
