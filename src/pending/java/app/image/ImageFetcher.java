/*
 * Contract for fetching T values: matches tests the data, key maps it to a string, and fetch also
 * takes a Continuation.
 */
package app.image;

import coil.size.Size;

import app.bitmap.BitmapPool;
import kotlin.coroutines.Continuation;
import app.decode.Options;

public interface ImageFetcher<T> {

    boolean matches(T data);

    String key(T data);

    Object fetch(BitmapPool pool, T data, Size transform, Options options, Continuation<? super FetchResult> continuation);
}
