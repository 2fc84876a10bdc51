/*
 * Base class whose registerComponents hook has an empty body, so a subclass that does not override
 * it registers nothing.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class ComponentModule {

    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.b_2 glide,
                                   @NonNull Registry registry) {

    }


}
