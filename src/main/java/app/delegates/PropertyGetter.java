package app.delegates;

import kotlin.reflect.KProperty;

/**
 * Property delegate that supplies the value of a property.
 */
public interface PropertyGetter<T, V> {
    /**
     * Called on every read; thisRef is the owning object and property the member being accessed.
     */
    V getValue(T thisRef, KProperty<?> property);
}
