/*
 * Creates a module from a class name through reflection and returns it as a LegacyGlideModule.
 * Each failure surfaces as an unchecked exception: an unknown name, a class that cannot be built
 * through a no-argument constructor, or an object of the wrong type.
 */
package app.glide;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * Instantiates implementations of {@link LegacyGlideModule} by class name.
 */
@Deprecated
public final class GlideModuleLoader {

    @NonNull
    public static LegacyGlideModule instantiate(@NonNull String className) {
        final Object module;
        final Class<?> moduleClazz;
        try {
            // Class.forName also initializes the class, so its static initializers run here.
            moduleClazz = Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", exception);
        }
        try {
            // Needs an accessible no-argument constructor. An exception thrown inside that
            // constructor arrives wrapped in InvocationTargetException.
            module = moduleClazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException exception) {
            rethrowInstantiation(moduleClazz, exception);
            // rethrowInstantiation always throws, so this return is never reached. It only
            // satisfies Java's definite-assignment rule for module.
            return null;
        } catch (IllegalAccessException exception) {
            rethrowInstantiation(moduleClazz, exception);
            return null;
        } catch (NoSuchMethodException exception) {
            rethrowInstantiation(moduleClazz, exception);
            return null;
        } catch (InvocationTargetException exception) {
            rethrowInstantiation(moduleClazz, exception);
            return null;
        }
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (LegacyGlideModule) module;
    }

    public static void rethrowInstantiation(
            @NonNull Class<?> clazz, @NonNull ReflectiveOperationException exception) {
        // The original reflective exception is kept as the cause.
        throw new RuntimeException(
                android.support.v4.media.d_2.b(
                        clazz,
                        "Unable to instantiate GlideModule implementation for "),
                exception);
    }
}
