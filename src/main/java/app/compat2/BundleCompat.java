/*
 * Reads typed values out of a Bundle on any platform level. getParcelableCompat uses the typed
 * getter on newer releases and otherwise falls back to an untyped read followed by a class check.
 * The nested class holds thin wrappers over the typed Bundle overloads.
 */
package app.compat2;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleCompat {
    public static <T> T getParcelableCompat(Bundle bundle, String str, Class<T> cls) {
        // The typed getter is only used from API 34 on.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleParcelableApi.getParcelableApi(bundle, str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        // A missing key and a value of another class both give null, because isInstance is false
        // for null. For example, a stored Bitmap read with the Intent class returns null instead
        // of throwing.
        if (cls.isInstance(parcelable)) {
            return cls.cast(parcelable);
        }
        return null;
    }

    public static final class BundleParcelableApi {
        public static <T> T getParcelableApi(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        public static <T> T[] getParcelableArrayApi(Bundle bundle, String key, Class<T> clazz) {
            return (bundle.getParcelableArray(key, clazz));
        }

        public static <T> ArrayList<T> getParcelableArrayListApi(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }

        public static <T extends Serializable> T getSerializableApi(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getSerializable(key, clazz);
        }

        public static <T> SparseArray<T> getSparseParcelableArrayApi(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getSparseParcelableArray(key, clazz);
        }
    }
}
