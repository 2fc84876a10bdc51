/*
 * Reacts to Glide image loads for PrintNPlayGameDetailFragment. On success it returns false, so
 * Glide still puts the drawable on the target. On failure it hides the fragment's content.
 */
package com.va.lottery.feature.games.printnplay

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(val fragment: PrintNPlayGameDetailFragment): RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    /**
     * Returning true marks the failure as handled, so Glide does not call the target's own failure
     * handling.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.setContentVisibility(fragment, View.GONE)
        return true
    }
}
