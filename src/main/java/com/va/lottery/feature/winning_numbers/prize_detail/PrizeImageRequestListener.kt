/*
 * Glide listener that swaps the prize logo for a text fallback when loading fails. It reads the
 * fragment's view binding when it is called, so that binding must still be set, meaning between
 * onCreateView and onDestroyView. The name comes from the header model passed in.
 */
package com.va.lottery.feature.winning_numbers.prize_detail

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.lottery.winningnumbers.WinningNumbersPrizeDetailsHeaderUiModel

/**
 * Image request listener for the prize logo.
 *
 * Uses the fragment's view binding to show the fallback name when the logo fails to load.
 */
internal class PrizeImageRequestListener(
    private val fragment: WinningNumbersPrizeDetailsFragment,
    private val uiModel: WinningNumbersPrizeDetailsHeaderUiModel
) : RequestListener<Drawable> {
    /**
     * Hides the logo and shows the prize name in the fallback text view in its place.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.wnPrizeDetailLogoImage.visibility = View.GONE
        with(fragment.binding.wnPrizeDetailLogoFallbackName) {
            visibility = View.VISIBLE
            text = uiModel.name
        }

        // Returning false lets Glide go on with its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide put the loaded drawable into the image view itself.
        return false
    }
}
