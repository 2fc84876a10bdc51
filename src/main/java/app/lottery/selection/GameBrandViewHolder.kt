package app.lottery.selection

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.va.lottery.R

/**
 * Row for one game brand. brandName is stored here so the image listener can show it if the image
 * fails.
 */
class GameBrandViewHolder(
    view: View,
    onGameSelectedListener: OnGameSelectedListener,
) : RecyclerView.ViewHolder(view) {
    val imageView = view.findViewById<ImageView>(R.id.lottery_brand_image)
    val labelView = view.findViewById<TextView>(R.id.lottery_brand_image_label)
    var brandName = ""

    init {
        // A click anywhere on the row selects the game shown in this holder.
        view.setOnClickListener { onGameSelectedListener.onGameSelected(brandName) }
    }
}
