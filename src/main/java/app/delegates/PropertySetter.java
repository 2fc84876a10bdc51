package app.delegates;

import kotlin.reflect.KProperty;

/**
 * Property delegate that can also change the value of a property.
 */
public interface PropertySetter<T, V> extends PropertyGetter<T, V> {
    /**
     * Called on every write with the value being assigned to the property.
     */
    void setValue(T thisRef, KProperty<?> property, V value);
}
