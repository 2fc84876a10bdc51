package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Provides the option to do runtime configuration and registration of components for Glide.
 */
public abstract class AppModule extends ComponentModule {


    /**
     * Applies options to the given {@link com.bumptech.glide.c_2} object.
     *
     * @param context The context.
     * @param builder The builder to apply the options to.
     */
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.c_2 builder) {

    }

}
