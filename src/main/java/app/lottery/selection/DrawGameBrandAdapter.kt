/*
 * Shows a fixed list of game brands as rounded thumbnails loaded with Glide. Each bind resets the
 * text label and stores the brand name in the holder. If the image fails, GameBrandImageListener
 * reveals that name as text, and a click on the row reports the name to the
 * OnGameSelectedListener. The list is set at construction and has no update method.
 */
package app.lottery.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.va.lottery.R
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel

class DrawGameBrandAdapter(
    private val brands: List<DrawGameBrandUiModel>,
    private val listener: OnGameSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val gameBrand = brands[position]
        with(holder as GameBrandViewHolder) {
            // Hidden and emptied first, because a recycled row may still show the name from an
            // earlier failed load.
            with (labelView) {
                visibility = View.GONE
                text = ""
            }
            val name = gameBrand.name
            // Stored before the request starts, so the failure listener and the click both use
            // this row's name.
            brandName = name
            with (imageView) {
                contentDescription = name
                val url = gameBrand.thumbnailImageUrl
                // With no URL, no request is made and the label stays hidden; a recycled row's
                // earlier request and image are cleared.
                if (url != null) {
                    // Glide.with(itemView) scopes the request to the screen that holds the row.
                    // Cropping comes before rounding, so the corners are cut on the cropped
                    // bitmap. The listener returns false on failure, so Glide still puts
                    // ic_lottery in the view after the label appears.
                    Glide
                    .with(itemView)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.brand_image_corner))
                            )
                    )
                    .listener(GameBrandImageListener(holder))
                    .error(R.drawable.ic_lottery)
                    .into(this)
                } else {
                    Glide.with(itemView).clear(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val gbLayout = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_brand, parent, false)
        return GameBrandViewHolder(gbLayout, listener)
    }

}
