/*
 * Stores ConverterEntry lists under string keys, with keys keeping first-seen key order; both
 * methods lock the registry. getResourceClasses walks the keys in that order and collects each
 * distinct target class reachable from a given source class.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    public final HashMap converters = new HashMap();
    public final ArrayList keys = new ArrayList();

    public static final class ConverterEntry<T, R> {
        public final q1.f_2<T, R> converter;
        public final Class<T> fromType;
        public final Class<R> toType;

        public ConverterEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, q1.f_2<T, R> converter) {
            this.fromType = cls;
            this.toType = cls2;
            this.converter = converter;
        }
    }

    @NonNull
    public final synchronized List<ConverterEntry<?, ?>> getConverters(@NonNull String str) {
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        // Returns the stored list itself, created empty on first request, so entries added to it
        // show up in later getResourceClasses calls.
        List arrayList = (List) this.converters.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            this.converters.put(str, arrayList);
        }
        return arrayList;
    }

    @NonNull
    public final synchronized ArrayList getResourceClasses(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            List list = (List) this.converters.get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    boolean matches = true;
                    ConverterEntry converterEntry = (ConverterEntry) it2.next();
                    // Matches when the entry accepts cls and its target fits cls2; example: an
                    // Object-to-String entry queried with Integer and CharSequence matches and
                    // adds String.
                    if (!converterEntry.fromType.isAssignableFrom(cls) || !cls2.isAssignableFrom(converterEntry.toType)) {
                        matches = false;
                    }
                    // Each target class is kept once, at its first match.
                    if (matches && !arrayList.contains(converterEntry.toType)) {
                        arrayList.add(converterEntry.toType);
                    }
                }
            }
        }
        return arrayList;
    }
}
