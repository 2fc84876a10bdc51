package size

import android.content.Context

/**
* A [SizeResolver] that computes the size of the current screen.
*
* @param context A context that is used to access the display metrics.
*/
internal data class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): coil.size.Size {
        // Reads the display metrics on each call rather than caching them; both values are in
        // pixels.
        return context.resources.displayMetrics.run { freeze.coil.size.PixelSize(widthPixels, heightPixels) }
    }
}
