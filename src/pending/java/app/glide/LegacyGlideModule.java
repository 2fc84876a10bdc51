/*
 * Declares the one callback, taking a Context, a glide object and a Registry, that
 * GlideModuleLoader checks created modules against.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Registers components for Glide.
 */
@Deprecated
public interface LegacyGlideModule {

    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.b_2 glide, @NonNull Registry registry);

}
