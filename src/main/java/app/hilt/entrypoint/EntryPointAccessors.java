package app.hilt.entrypoint;

import Z3.a_2;
import Z3.b_2;

public final class EntryPointAccessors {

    /**
     * b_2 holders are unwrapped recursively until an a_2 is reached. Any other type throws, and a
     * null holder fails at getClass.
     */
    public static <T> T resolveEntryPoint(Object obj, Class<T> cls) {
        if (obj instanceof a_2) {
            return cls.cast(obj);
        }
        if (obj instanceof b_2) {
            return (T) resolveEntryPoint(((b_2) obj).generatedComponent(), cls);
        }
        throw new IllegalStateException("Given component holder " + obj.getClass() + " does not implement " + a_2.class + " or " + b_2.class);
    }
}
