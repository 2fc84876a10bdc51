/*
 * Holds a q.a_2 map from k_2 keys to LoadPath values, an atomic slot for one k_2 key, and one
 * shared LoadPath whose types are all Object, built with one DecodePath over an empty list.
 */
package registry;

import E1.k_2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new z1.g_2<>(), null)), null);
    public final q.a_2<k_2, LoadPath<?, ?, ?>> loadPaths = new q.a_2<>();

    public final AtomicReference<k_2> loadPathKey = new AtomicReference<>();
}
