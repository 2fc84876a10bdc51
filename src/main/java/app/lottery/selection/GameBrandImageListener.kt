package app.lottery.selection

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Brand image listener: when loading fails, it shows the brand name as text instead.
 */
class GameBrandImageListener(
    private val holder: GameBrandViewHolder,
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Nothing to do once the image has loaded.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Show the brand name as text when the image could not be loaded.
        with(holder.labelView) {
            visibility = View.VISIBLE
            text = holder.brandName
        }
        // Returning false leaves the rest of the failure handling to the request, so its own error
        // handling still runs.
        return false
    }
}
