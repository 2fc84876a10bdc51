/*
 * RecyclerView holder that binds the thumbnail layout once and forwards row clicks with the model
 * it currently holds.
 */
package app.winningnumbers3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WinningNumbersThumbnailBinding

internal class WinningNumbersViewHolder(
    val itemClickListener: (WinningNumbersUiModel) -> Unit,
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Must be assigned when binding; until then, clicks are ignored.
     */
    var winningNumbersModel: WinningNumbersUiModel? = null
    val binding: WinningNumbersThumbnailBinding = WinningNumbersThumbnailBinding.bind(view)

    init {
        view.setOnClickListener {
            winningNumbersModel?.let { model ->
                itemClickListener.invoke(model)
            }
        }
    }
}
