/*
 * Glide listener for a row's thumbnail load that switches the row to its text fallback when the
 * image fails.
 */
package app.winningnumbers3

import android.graphics.drawable.Drawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ThumbnailRequestListener(val viewHolder: WinningNumbersViewHolder) :
    RequestListener<Drawable> {
    /**
     * Shows the fallback text and hides both the thumbnail and the draw date; returning false
     * leaves Glide's normal failure handling on the target in place.
     */
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        with(viewHolder.binding) {
            wnThumbnailFallbackText.isVisible = true
            wnThumbnail.isVisible = false
            wnDrawDate.isGone = true
        }
        return false
    }

    /**
     * Returning false lets Glide set the drawable itself; no views are changed here, so anything
     * hidden after an earlier failure stays hidden.
     */
    override fun onResourceReady(
        drawable: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean,
    ): Boolean = false
}
