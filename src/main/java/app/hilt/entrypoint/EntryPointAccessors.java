package app.hilt.entrypoint;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPointAccessors {

    /**
     * GeneratedComponentManager holders are unwrapped recursively until an GeneratedComponent is reached. Any other type throws, and a
     * null holder fails at getClass.
     */
    public static <T> T resolveEntryPoint(Object obj, Class<T> cls) {
        if (obj instanceof GeneratedComponent) {
            return cls.cast(obj);
        }
        if (obj instanceof GeneratedComponentManager) {
            return (T) resolveEntryPoint(((GeneratedComponentManager) obj).generatedComponent(), cls);
        }
        throw new IllegalStateException("Given component holder " + obj.getClass() + " does not implement " + GeneratedComponent.class + " or " + GeneratedComponentManager.class);
    }
}
