/*
 * Shows each draw in uiState.draws as a clickable row, then two trailing items: an ending message,
 * then a spacer edgeMargin pixels tall. View type and stable id both come from comparing the
 * position with draws.size. Binding reads uiState directly, and the default setter of uiState
 * sends no notification, so whoever replaces it must notify the adapter. A row click sends the
 * draw id bound to that row to onClickListener.
 */
package winning.navigation

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WinningNumbersHistoryBinding2
import com.va.lottery.R
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsUIModel
import kotlin.math.roundToInt

/**
 * Adapter class for displaying search results.
 */
class SearchResultsAdapter(resources: Resources, val onClickListener: (String?) -> Unit) :
    RecyclerView.Adapter<SearchResultsAdapter.BaseViewHolder>() {
    /** UI state of this adapter. */
    var uiState = WinningNumbersSearchResultsUIModel("", 0, emptyList(), "")
    /**
     * Rounded to whole pixels; used as the spacer's height both on create and on every bind.
     */
    private val edgeMargin = resources.getDimension(R.dimen.spacing_10dp).roundToInt()

    init {
        // With stable ids on, getItemId must give each position a distinct id that follows its
        // item.
        setHasStableIds(true)
    }

    /**
     * The two extra slots are the ending message and the spacer, so an empty draw list still
     * yields 2 items.
     */
    override fun getItemCount() = uiState.draws.size + 2

    override fun getItemId(position: Int): Long {
        val draws = uiState.draws
        // Example with 3 draws: positions 3 and 4 get ids 0 and -1, so the trailing items keep
        // fixed ids.
        return if (position < draws.size) {
            draws[position].id.hashCode().toLong()
        } else {
            // Trailing items get non-positive IDs.
            (draws.size - position).toLong()
        }
    }

    override fun getItemViewType(position: Int) =
        if (position < uiState.draws.size) {
            VIEW_TYPE_DRAW_INFO
        } else {
            // Example with 3 draws (itemCount 5): position 3 gives 2, the end message, and
            // position 4 gives 1, the spacer, which is therefore last.
            when (itemCount - position) {
                1 -> VIEW_TYPE_TOP_SPACER
                2 -> VIEW_TYPE_END_MESSAGE
                else -> error("Unexpected extra item at end")
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Only positions below draws.size get an ItemViewHolder, so this index is in
                // range.
                val drawInfoUIModel = uiState.draws[position]
                // Stored on the holder so the click listener set once at creation sends the id of
                // the draw bound now.
                holder.drawId = drawInfoUIModel.id
                holder.binding.run {
                    wnHistoryLottoBallsView.setContent(listOf(drawInfoUIModel))
                    wnHistoryDrawDate.setText(drawInfoUIModel.drawDayLabel)
                    wnHistoryBonusDescription.setText(drawInfoUIModel.formattedMultiplierLabel)
                }
            }
            is MessageViewHolder -> {
                val endingMessage = uiState.endingMessage
                // A null message hides the view with GONE, so it takes no space.
                if (endingMessage != null) {
                    holder.messageView.setText(endingMessage)
                    holder.messageView.setVisibility(View.VISIBLE)
                } else {
                    holder.messageView.setVisibility(View.GONE)
                }
            }
            is SpacerViewHolder -> {
                val spacer = holder.spacer
                // Keeps the spacer's current width and sets edgeMargin as its height.
                spacer.layoutParams = ViewGroup.MarginLayoutParams(spacer.layoutParams.width, edgeMargin)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_DRAW_INFO -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.winning_numbers_history,
                    parent,
                    false
                )
                // attachToRoot is false because RecyclerView adds the item view itself; the parent
                // is passed only for layout params.
                ItemViewHolder(WinningNumbersHistoryBinding2.bind(itemView), onClickListener)
            }
            VIEW_TYPE_END_MESSAGE -> MessageViewHolder(parent.context)
            VIEW_TYPE_TOP_SPACER -> SpacerViewHolder(
                Space(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, edgeMargin)
                }
            )
            else -> throw IllegalArgumentException("Unexpected view type $viewType")
        }

    // View types.
    private companion object {
        const val VIEW_TYPE_DRAW_INFO = 0
        const val VIEW_TYPE_END_MESSAGE = 1
        const val VIEW_TYPE_TOP_SPACER = 2
    }

    /**
     * Sealed, so the when in onBindViewHolder covers every holder kind without an else.
     */
    sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ItemViewHolder(
        val binding: WinningNumbersHistoryBinding2,
        val onClickListener: (String?) -> Unit
    ) : BaseViewHolder(binding.root) {
        init {
            // drawId is read at click time, so the listener gets null if the holder was never
            // bound.
            itemView.setOnClickListener { onClickListener(drawId) }
        }
        var drawId: String? = null
    }

    class MessageViewHolder(val messageView: TextView) : BaseViewHolder(messageView) {
        /**
         * Builds its own TextView in code, so no layout is inflated for the message.
         */
        constructor(context: Context) : this(createTextView(context))

        companion object {
            private fun createTextView(context: Context) =
                TextView(context, null, 0, R.style.TextAppearance_WINS_EmptyMessage).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Bottom padding is left unchanged; only the sides and the top are set.
                    updatePadding(
                        left = resources.getDimension(R.dimen.spacing_5dp).roundToInt(),
                        top = resources.getDimension(R.dimen.spacing_11dp).roundToInt(),
                        right = resources.getDimension(R.dimen.spacing_5dp).roundToInt()
                    )
                    gravity = Gravity.CENTER
                }
        }
    }

    class SpacerViewHolder(val spacer: Space) : BaseViewHolder(spacer)
}
