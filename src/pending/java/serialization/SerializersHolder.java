/*
 * Single shared holder pairing a fixed version of 2 with the serializers module that
 * NodeVisitor.module holds when instance is created.
 */
package serialization;

import kotlinx.serialization.modules.b_2;

public final class SerializersHolder {

    public static final SerializersHolder instance = new SerializersHolder();

    public final b_2 module;
    public final int version;

    public SerializersHolder() {
        this.module = NodeVisitor.module;
        this.version = 2;
    }
}
