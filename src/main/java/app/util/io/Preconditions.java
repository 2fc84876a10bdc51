/*
 * Static checks that fail at once: an IllegalArgumentException with the given message when a
 * condition is false, or a NullPointerException when a value is null.
 */
package app.util.io;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {

    public static void checkArgument(boolean expression, @NonNull String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    @NonNull
    public static void checkNotNull(@Nullable Object argument) {
        // Delegates with a fixed default message.
        checkNotNullWithMessage(argument, "Argument must not be null");
    }

    @NonNull
    public static void checkNotNullWithMessage(@Nullable Object argument, @NonNull String errorMessage) {
        if (argument == null) {
            throw new NullPointerException(errorMessage);
        }
    }
}
