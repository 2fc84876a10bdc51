package com.va.lottery.feature.games.printnplay

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(val fragment: PrintNPlayGameDetailFragment): RequestListener<Drawable> {
    override fun a(
        resource: Drawable?,
        model: Any,
        dataSource: DataSource
    ) {
    }

    /**
     * Hides the fragment's content with View.GONE, then returns true.
     */
    override fun b(target: Target<Drawable>): Boolean {
        fragment.setContentVisibility(View.GONE)
        return true
    }
}
