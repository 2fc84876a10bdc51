package size

import freeze.coil.size.OriginalSize
import coil.size.Size

/**
* A [SizeResolver] that always returns a fixed size.
*
* @param size The size to return.
*/
internal data class RealSizeResolver(private val size: OriginalSize) : SizeResolver {

    /**
     * Returns the stored OriginalSize on every call, never a computed size.
     */
    override suspend fun size(): Size = size
}
