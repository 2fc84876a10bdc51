/*
 * Holds one Object: either a new AtomicBoolean built from a boolean, or the given HeldValue as is.
 */
package app.state;

import app.holder.HeldValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ValueHolder {

    public final Object value;

    public ValueHolder(boolean value) {
        this.value = new AtomicBoolean(value);
    }

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
