package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A component that can be initialized at app startup time.
 */
public interface Initializer<T> {
    /**
     * @param context application context
     * @return instance of T
     */
    @NonNull
    T create(@NonNull Context context);

    /**
     * @return the initializers this one depends on, or an empty list.
     */
    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
