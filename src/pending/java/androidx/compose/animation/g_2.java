/*
 * Stateless static helpers for hash accumulation, removal from a vector, string building, parcel
 * writing and composer calls, plus a DoubleFunction that forwards to an Rgb static helper.
 */
package androidx.compose.animation;

import M4.p_2;

import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

public final class g_2 implements DoubleFunction {

    public static int a(int compositeVersionCode, int data, int id) {
        // Integer.hashCode returns the value itself, so 5, 2, 31 gives (5 + 2) * 31 = 217.
        return (Integer.hashCode(compositeVersionCode) + data) * id;
    }

    public static int b(int changed, int data, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so false, 0, 31 gives 1237 * 31.
        return (Boolean.hashCode(value) + changed) * data;
    }

    public static Object c(MutableVector vector, int index) {
        // Counts back from the end, so index 1 removes the last element.
        return vector.removeAt(vector.getSize() - index);
    }

    public static String d(char ch, String data, String mserialno) {
        // ch is appended last even though it is the first parameter.
        return new StringBuilder(data).append(mserialno).append(ch).toString();
    }

    public static String e(String string, String extension) {
        return new StringBuilder(string).append(extension).toString();
    }

    public static KotlinNothingValueException f() {
        FlowKt.noImpl();
        // The exception is returned for the caller to throw.
        return new KotlinNothingValueException();
    }

    public static void g(p_2 function2, Composer objects, int i) {
        // Runs the content lambda before ending the node, so what it emits lands inside that node.
        function2.invoke(objects, i);
        objects.endNode();
    }

    public static void h(Parcel parcel, int i, Integer num) {
        parcel.writeInt(i);
        // Unboxes num, so a null num throws NullPointerException after i has already been written.
        parcel.writeInt(num.intValue());
    }

    @Override
    public double invoke(double context) {
        return Rgb.e(context);
    }
}
