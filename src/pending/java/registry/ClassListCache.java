/*
 * Holds a q.a_2 map from k_2 keys to lists of classes, and an atomic slot for one k_2 key.
 */
package registry;

import E1.k_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {

    public final q.a_2<k_2, List<Class<?>>> classListMap = new q.a_2<>();

    public final AtomicReference<k_2> loadPathKey = new AtomicReference<>();
}
