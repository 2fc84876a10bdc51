/*
 * Wraps a platform LocaleList and can build one from a comma-separated tag string. Null or empty
 * input returns a shared empty instance. Equality, hashing and text all go through the wrapped
 * list.
 */
package app.compat2;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared result for null or empty input, built once from a zero-length array.
     */
    public static final LocaleListCompat EMPTY;

    /**
     * Constructing these two locales is the only work done here; the objects are not kept.
     */
    public static final class PseudoLocales {
        public static final int initMarker;

        static {
            initMarker = 0;
            new Locale("en", "XA");
            new Locale("ar", "XB");
        }
    }

    public final LocaleListImpl locales;

    static {
        Locale[] empty = new Locale[0];
        EMPTY = new LocaleListCompat(new LocaleListImpl(new LocaleList(empty)));
    }

    public LocaleListCompat(LocaleListImpl locales) {
        this.locales = locales;
    }

    public static LocaleListCompat forLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return EMPTY;
        }
        // A limit of -1 keeps trailing empty entries, so "en-US,fr," yields three locales, the
        // last one parsed from an empty tag.
        String[] tags = list.split(",", -1);
        Locale[] result = new Locale[tags.length];
        for (int i = 0; i < tags.length; i++) {
            String languageTags = tags[i];
            // Reading the field loads the pseudo-locale definitions.
            int marker = PseudoLocales.initMarker;
            result[i] = Locale.forLanguageTag(languageTags);
        }
        return new LocaleListCompat(new LocaleListImpl(new LocaleList(result)));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LocaleListCompat)) {
            return false;
        }
        if (!this.locales.equals(((LocaleListCompat) other).locales)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.locales.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.locales.localeList.toString();
    }
}
