/*
 * Resolves font request entries to a Typeface through a font provider query and keeps successes in
 * a 16-entry static cache under a key the caller supplies. getFontSync checks the cache first,
 * then folds the provider's code and each font's code into one status. It builds the typeface only
 * when that status is 0 and caches it only when it is non-null. Every outcome returns as a
 * TypefaceResult2.
 */
package R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import util.ResultCallback;
import app.trace.TraceCompat;
import graphics.TypefaceCompat;
import graphics.TypefaceCompatImpl;
import collection.BoundedCache;
import collection.ArrayBackedMap;

public final class TypefaceLoader {
    /**
     * Core size is 0 with at most one thread; with the unbounded deque, tasks queue behind that
     * thread, which exits after 10 seconds idle.
     */
    public static final ThreadPoolExecutor fontExecutor;
    public static final BoundedCache<String, Typeface> typefaceCache;
    public static final Object cacheLock;
    public static final ArrayBackedMap<String, ArrayList<ResultCallback<TypefaceResult2>>> pendingRequests;

    static {
        typefaceCache = new BoundedCache<>(16);
        FontThreadFactory threadFactory = new FontThreadFactory();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        fontExecutor = executor;
        cacheLock = new Object();
        pendingRequests = new ArrayBackedMap<>();
    }

    /**
     * Each identifier is followed by its own copy of the style, and ';' goes only between entries:
     * identifiers "a" and "b" with style 2 give "a-2;b-2". A list element that is not a
     * FontRequestEntry throws ClassCastException.
     */
    public static String buildCacheKey(int style, List entries) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < entries.size(); index++) {
            builder.append(((FontRequestEntry) entries.get(index)).identifier);
            builder.append("-");
            builder.append(style);
            if (index < entries.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Loads the typeface for the given font request entries synchronously,
     * using and filling the typeface cache.
     * @param key cache key
     * @param context context used to query the font provider
     * @param entries font request entries
     * @param style typeface style
     */
    public static TypefaceResult2 getFontSync(String key, Context context, List<FontRequestEntry> entries, int style) {
        TypefaceResult2 result;
        TraceCompat.beginSection("getFontSync");
        try {
            BoundedCache<String, Typeface> cache = typefaceCache;
            // A cache hit skips the provider query entirely, so a cached key never reports a
            // failure code.
            Typeface cachedTypeface = cache.get(key);
            if (cachedTypeface != null) {
                result = new TypefaceResult2(cachedTypeface);
            } else {
                try {
                    FontProviderResult providerResult = FontProvider.query(context, entries);
                    int resultCode = providerResult.resultCode;
                    List fontInfos = providerResult.fontInfos;
                    int statusCode;
                    // Only provider code 0 inspects fonts, and only the first array in fontInfos.
                    // A null or empty array gives 1; otherwise the first nonzero font code wins
                    // and negatives become -3, so codes {0, 2, -4} give 2 and {0, -4} give -3.
                    // Provider code 1 maps to -2, and any other code to -3.
                    if (resultCode == 0) {
                        FontInfo[] fontInfoArray = (FontInfo[]) fontInfos.get(0);
                        if (fontInfoArray != null && fontInfoArray.length != 0) {
                            statusCode = 0;
                            for (FontInfo fontInfo : fontInfoArray) {
                                int fontResultCode = fontInfo.resultCode;
                                if (fontResultCode != 0) {
                                    if (fontResultCode < 0) {
                                        statusCode = -3;
                                    } else {
                                        statusCode = fontResultCode;
                                    }
                                    break;
                                }
                            }
                        } else {
                            statusCode = 1;
                        }
                    } else if (resultCode == 1) {
                        statusCode = -2;
                    } else {
                        statusCode = -3;
                    }
                    if (statusCode != 0) {
                        result = new TypefaceResult2(statusCode);
                    } else {
                        Typeface typeface;
                        // More than one font list goes through the fallback builder, whose own
                        // trace section is closed in finally; a single list builds from its first
                        // array.
                        if (fontInfos.size() > 1) {
                            TypefaceCompatImpl impl = TypefaceCompat.impl;
                            TraceCompat.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                            try {
                                typeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, fontInfos, style);
                            } finally {
                                Trace.endSection();
                            }
                        } else {
                            typeface = TypefaceCompat.createFromFontInfo(context, (FontInfo[]) fontInfos.get(0), style);
                        }
                        // A null typeface is reported as -3 and not cached, so the next call with
                        // this key queries the provider again.
                        if (typeface != null) {
                            cache.put(key, typeface);
                            result = new TypefaceResult2(typeface);
                        } else {
                            result = new TypefaceResult2(-3);
                        }
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    // The provider package was not found; this is reported as -1 and nothing is
                    // cached.
                    result = new TypefaceResult2(-1);
                }
            }
        } catch (Throwable th) {
            // Closes the section before rethrowing; on the normal path the endSection below runs
            // instead, so each call ends it once.
            Trace.endSection();
            throw th;
        }
        Trace.endSection();
        return result;
    }

    /**
     * Code 0 comes only from the Typeface constructor, which getFontSync calls only with a
     * non-null typeface; failure results keep typeface null.
     */
    public static final class TypefaceResult2 {
        public final Typeface typeface;
        public final int resultCode;
        public TypefaceResult2(int resultCode) {
            typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public TypefaceResult2(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }
    }
}
