/*
 * Binds one winning-numbers item to a row view that already holds a WinningNumbersViewHolder in
 * its tag, so it can serve as an update callback of type (View) -> Unit. It stores the item on the
 * holder, sets the fallback text and content description from the game name, and loads the
 * thumbnail through Glide with rounded corners. It then shows or hides the draw date and bonus
 * label, and passes the item on to the compound view.
 */
package com.va.lottery.feature.winning_numbers

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.va.lottery.R
import app.winningnumbers3.ThumbnailRequestListener
import app.winningnumbers3.WinningNumbersViewHolder
import app.winningnumbers3.WinningNumbersUiModel

/**
 * The view's tag must be a WinningNumbersViewHolder, or the cast throws.
 */
class ItemBinder(
    private val item: WinningNumbersUiModel
) : (View) -> Unit {

    /**
     * Each call rebinds every field it touches, so a reused row does not keep values from an
     * earlier item.
     */
    override fun invoke(view: View) {
        val holder = view.tag as WinningNumbersViewHolder
        holder.winningNumbersModel = item
        with(holder.binding) {
            val gameName = item.name
            wnThumbnailFallbackText.text =
                holder.itemView.context.getString(R.string.winning_numbers_thumbnail_fallback, gameName)
            // The date and fallback visibility are reset first, because the draw check below may
            // hide the date again.
            wnDrawDate.visibility = View.VISIBLE
            wnThumbnailFallbackText.visibility = View.GONE
            with(wnThumbnail) {

                contentDescription = gameName
                visibility = View.VISIBLE
                // The placeholder shows until the image loads, and the listener gets the holder so
                // it can react to the result of the load.
                Glide.with(holder.itemView)
                    .load(item.thumbnailImage)
                    .placeholder(R.drawable.ic_launcher_foreground)
                    .listener(ThumbnailRequestListener(holder))
                    .apply(
                        RequestOptions().transform(
                            RoundedCorners(
                                holder.itemView.context.resources.getDimensionPixelSize(
                                    R.dimen.cornerRadius
                                )
                            )
                        )
                    )
                    .into(this)
            }

            if (item.draws.isEmpty()) {
                wnDrawDate.visibility = View.GONE
            } else {
                // The draws list is not empty here, so the first draw is always present; only a
                // null drawDayLabel falls back to "".
                val latestDraw = item.draws.firstOrNull()

                wnDrawDate.text = latestDraw?.drawDayLabel ?: ""
                wnDrawDate.visibility = View.VISIBLE
            }

            wnBonusDescription.apply {
                val strBonusDescription = item.formattedMultiplierLabel
                text = strBonusDescription
                // A null label hides the view, but an empty string still shows it.
                visibility = if (strBonusDescription == null) View.GONE else View.VISIBLE
            }

            wnCompoundView.setContent(
                winningNumbersUiModel = item
            )
        }
    }

}
