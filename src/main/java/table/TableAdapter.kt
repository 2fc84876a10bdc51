/*
 * Shows a rectangular table of text in a RecyclerView by flattening its cells into one item list.
 * The rows are kept as an array, and construction checks that every row is as wide as the first.
 * Each adapter position maps back to a cell in row-major order. Two holder types inflate different
 * layouts but apply the adapter's text size and color to the cell text in the same way.
 */
package table

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SingleTextBinding
import app.ui.binding.TextItemBinding
import com.va.lottery.R

class TableAdapter(
    table: List<Array<CharSequence>>,
    var textSize: Float,
    var textColor: Int,
) :
    RecyclerView.Adapter<TableAdapter.BaseTextHolder>() {

    var cells = table.toTypedArray()
    var rowCount = cells.size
    /**
     * Width comes from the first row. An empty table gives 0 columns and therefore 0 items.
     */
    var columnCount = cells.firstOrNull()?.size ?: 0

    init {
        cells.forEach {
            // Throws IllegalArgumentException if any row's width differs from the first row's.
            require(it.size == cells.firstOrNull()?.size ?: 0) { "Table has inconsistent row sizes" }
        }
    }

    override fun getItemCount(): Int = rowCount * columnCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTextHolder {
        return when (viewType) {
            0 -> {
                // The layout must contain a text_view child; if it is missing, a
                // NullPointerException names the resource.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_text, null, false)
                val textView = ViewBindings.findChildViewById<View>(view, R.id.text_view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view)
                    )
                StyledTextHolder(SingleTextBinding(view as FrameLayout, textView))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.text_item, null, false)
                val textView = ViewBindings.findChildViewById<View>(view, R.id.text_view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view)
                    )
                PlainTextHolder(TextItemBinding(view as FrameLayout, textView))
            }

            else -> throw IllegalArgumentException("Unhandled view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseTextHolder, position: Int) {
        // Row-major mapping: with 3 columns, position 7 gives row 7 / 3 = 2 and column 7 % 3 = 1.
        val row = position / columnCount
        val col = position % columnCount
        holder.bind(cells[row][col], textSize, textColor)
    }

    /**
     * Shared bind contract, so onBindViewHolder works the same whichever layout the holder
     * inflated.
     */
    abstract class BaseTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(text: CharSequence, textSize: Float, textColor: Int)
    }

    class StyledTextHolder(val binding: SingleTextBinding) : BaseTextHolder(binding.root) {
        override fun bind(text: CharSequence, textSize: Float, textColor: Int) {
            // A size of zero or less keeps the layout's own text size; a positive size is taken as
            // pixels.
            if (textSize > 0) {
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            binding.textView.setTextColor(ColorStateList.valueOf(textColor))
            binding.textView.text = text
        }
    }

    class PlainTextHolder(val binding: TextItemBinding) : BaseTextHolder(binding.root) {
        override fun bind(text: CharSequence, textSize: Float, textColor: Int) {
            if (textSize > 0) {
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            binding.textView.setTextColor(ColorStateList.valueOf(textColor))
            binding.textView.text = text
        }
    }
}
