/*
 * Holds the arguments of a GameThumbnail call (image URL, title, placeholder and image loader) and
 * repeats that call with the composer given to invoke. The thumbnail can then be recomposed from
 * its saved inputs.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import coil.ImageLoader;

public final class ImageComposable implements Function2 {
    /**
     * Mask captured at construction and forwarded, with its lowest bit set, on every invoke.
     */
    public final int flags;
    public final ImageLoader imageLoader;
    public final int placeholder;
    public final String title;
    public final String url;

    public ImageComposable(String url, String title, int placeholder, ImageLoader imageLoader, int flags) {
        this.url = url;
        this.title = title;
        this.placeholder = placeholder;
        this.imageLoader = imageLoader;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only unboxed; the saved flags, with the lowest bit set and
        // passed through updateChangedFlags, are used instead.
        GameListItemKt.GameThumbnail(this.url, this.title, this.placeholder, this.imageLoader, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
