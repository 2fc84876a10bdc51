/*
 * Shows game filter choices as one RecyclerView list: each category's header followed by its
 * options, then an apply button and a search button at the end. Tapping an option adds it to or
 * removes it from a shared selection set. The adapter then recomputes which games match, rebinds
 * every row and reports the new selection through onFilterChanged. Each view holder reads the
 * adapter's items, selection and filtered games directly in bind. The apply button shows how many
 * games match, and both buttons call onApply.
 */
package app.games.filter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CategoryLabelBinding
import app.ui.binding.CheckableItemBinding
import com.va.lottery.R
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterItem
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.view.ButtonState
import com.va.lottery.view.LoadingButton
import datetime.Clock
import ui.common.setDebouncedOnClick

/**
 * startingFilter is only read when the selection set is built; the other constructor values are
 * kept for the adapter's lifetime.
 */
class FilterAdapter(
    private val games: List<FilterGame>,
    private val categories: List<FilterCategory>,
    startingFilter: List<FilterOption>,
    private val onFilterChanged: (List<FilterCategory>, HashSet<FilterOption>) -> Unit,
    private val onApply: () -> Unit,
    private val clock: Clock,
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    // A flattened list of categories and options
    private var items: List<Any> = categories.flatMap { category ->
        listOf(category) + category.options
    }
    /**
     * The selection is copied from startingFilter, so later taps change this set and not the
     * caller's list. The same set object is then passed to onFilterChanged after each tap.
     */
    private var selectedOptions = hashSetOf<FilterOption>().apply { addAll(startingFilter) }

    /**
     * Starts as every game until init narrows it to the starting selection.
     */
    private var filteredGames = games

    /**
     * The filter runs once here so the apply button's count already matches the starting selection
     * on first bind.
     */
    init {
        updateFilteredGames()

        // Stable ids come from getItemId below.
        setHasStableIds(true)
    }

    /**
     * Returns the first category whose options contain the option, and throws if there is none.
     * Options in items always come from categories, so that lookup finds one for them.
     */
    private fun findCategory(option: FilterOption): FilterCategory {
        return categories.first { it.options.contains(option) }
    }

    /**
     * Only rewrites filteredGames; callers must call notifyDataSetChanged afterwards for the count
     * to show.
     */
    private fun updateFilteredGames() {
        filteredGames = games.filter { game ->
            game.matchesFilters(selectedOptions.toList(), categories, clock)
        }
    }

    /**
     * With two categories of 3 and 2 options, items has 7 entries and the count is 9, so position
     * 7 is apply and 8 is search.
     */
    override fun getItemCount(): Int = items.size + 2 // includes apply and search buttons

    /**
     * The two button rows use their string resource ids as item ids; list rows use their title
     * resource.
     */
    override fun getItemId(position: Int): Long = when {
        position == items.size -> R.string.apply_filters_button.toLong()
        position > items.size -> R.string.search_games.toLong()
        else -> (items[position] as FilterItem).titleRes.toLong()
    }

    /**
     * Buttons are checked first because their positions lie past the end of items. An option in a
     * category with columnCount 2 gets ITEM_TYPE_OPTION, and any other option gets
     * ITEM_TYPE_OPTION_WIDE.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == items.size -> ITEM_TYPE_APPLY
            position == items.size + 1 -> ITEM_TYPE_ACTION
            items[position] is FilterOption && findCategory(items[position] as FilterOption).columnCount == 2 -> ITEM_TYPE_OPTION
            items[position] is FilterOption -> ITEM_TYPE_OPTION_WIDE
            else -> ITEM_TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.segment_title, parent, false)
                FilterViewHolder.HeaderViewHolder(view)
            }

            ITEM_TYPE_OPTION -> {
                val view = inflater.inflate(R.layout.component_filter_option, parent, false)
                FilterViewHolder.OptionViewHolder(view)
            }

            // The apply button is built in code rather than inflated, with a large top margin to
            // set it apart from the last option.
            ITEM_TYPE_APPLY -> {
                val loadingButton = LoadingButton(parent.context, null)
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = loadingButton.resources.getDimensionPixelSize(R.dimen.margin_xxxlarge)
                }
                loadingButton.layoutParams = lp
                FilterViewHolder.ApplyButtonViewHolder(loadingButton)
            }

            // The search button gets a small top margin under the apply button and a medium bottom
            // margin to end the list.
            ITEM_TYPE_ACTION -> {
                val actionButton = LoadingButton(parent.context, null)
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = actionButton.resources.getDimensionPixelSize(R.dimen.margin_small)
                    bottomMargin = actionButton.resources.getDimensionPixelSize(R.dimen.margin_medium)
                }
                actionButton.layoutParams = lp
                FilterViewHolder.ActionViewHolder(actionButton)
            }

            else -> {
                // ITEM_TYPE_OPTION_WIDE has no case of its own and reaches this branch, using the
                // same layout and holder as ITEM_TYPE_OPTION.
                val view = inflater.inflate(R.layout.component_filter_option, parent, false)
                FilterViewHolder.OptionViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Each holder type reads its own data from the adapter by position.
        holder.bind(this, position)
    }

    /**
     * Holders take the adapter in bind rather than in the constructor, so each bind reads the
     * current selection and filtered games.
     */
    abstract class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(adapter: FilterAdapter, position: Int)

        class HeaderViewHolder(itemView: View) : FilterViewHolder(itemView) {
            // The inflated root must itself be a TextView, or this cast throws.
            val binding = CategoryLabelBinding(itemView as TextView, itemView)

            override fun bind(adapter: FilterAdapter, position: Int) {
                val item = adapter.items[position] as FilterItem
                binding.categoryLabel.text = binding.categoryLabel.resources.getString(item.titleRes)
            }
        }

        class OptionViewHolder(itemView: View) : FilterViewHolder(itemView) {
            // Resolves the child views, failing on the first one that is missing
            val binding: CheckableItemBinding = run {
                // missingId always holds the id being looked up, so the exception below names the
                // first view that is absent.
                var missingId = R.id.check_icon
                val checkIcon = itemView.findViewById<ImageView>(R.id.check_icon)
                if (checkIcon != null) {
                    // The root must be a FrameLayout; it is passed as both container arguments of
                    // the binding.
                    val container = itemView as FrameLayout
                    missingId = R.id.label
                    val label = itemView.findViewById<TextView>(R.id.label)
                    if (label != null) {
                        missingId = R.id.outline
                        val outline = itemView.findViewById<ImageView>(R.id.outline)
                        if (outline != null) {
                            return@run CheckableItemBinding(container, checkIcon, container, label, outline)
                        }
                    }
                }
                val resourceName = itemView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            override fun bind(adapter: FilterAdapter, position: Int) {
                val option = adapter.items[position] as FilterOption
                binding.label.text = binding.label.resources.getString(option.titleRes)

                // Selected rows show the check icon and tint the outline and label with the
                // selected color; other rows hide the icon and use the primary text color.
                val isSelected = option in adapter.selectedOptions
                val icon = binding.checkIcon
                val outline = binding.outline
                val container = binding.container

                if (isSelected) {
                    icon.visibility = View.VISIBLE
                    val tintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(container.resources, R.color.selected, null)
                    )
                    outline.imageTintList = tintList
                    binding.label.setTextColor(tintList)
                } else {
                    icon.visibility = View.GONE
                    val tintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(container.resources, R.color.text_primary, null)
                    )
                    outline.imageTintList = tintList
                    binding.label.setTextColor(tintList)
                }

                // A new listener is set on every bind, so it always toggles the option bound at
                // that moment.
                container.setOnClickListener {
                    if (option in adapter.selectedOptions) {
                        adapter.selectedOptions.remove(option)
                    } else {
                        adapter.selectedOptions.add(option)
                    }

                    adapter.updateFilteredGames()
                    // Rebinds every row, not just the tapped one, because the apply button's count
                    // can change after any tap.
                    adapter.notifyDataSetChanged()
                    // Passes the adapter's live set, which later taps keep changing.
                    adapter.onFilterChanged(adapter.categories, adapter.selectedOptions)
                }
            }
        }

        class ApplyButtonViewHolder(view: View) : FilterViewHolder(view) {
            override fun bind(adapter: FilterAdapter, position: Int) {
                val button = itemView as LoadingButton
                button.applyBackground(ContextCompat.getColor(button.context, R.color.selected), null)
                button.contentDescription = button.resources.getString(R.string.apply_filters_button)

                val gameCount = adapter.filteredGames.size

                // Zero matches disables the button and shows the no-games text; otherwise the
                // count fills the show_games format string.
                if (gameCount > 0) {
                    button.setState(ButtonState.ENABLED)
                    button.setText(
                        button.resources.getString(R.string.show_games, gameCount))
                } else {
                    button.setState(ButtonState.DISABLED)
                    button.setText(button.resources.getString(R.string.no_games))
                }

                // Tapping apply runs onApply, the same callback as the search button below.
                button.setDebouncedOnClick {
                    adapter.onApply()
                }
            }
        }

        class ActionViewHolder(view: View) : FilterViewHolder(view) {
            override fun bind(adapter: FilterAdapter, position: Int) {
                val button = itemView as LoadingButton
                button.setText(button.resources.getString(R.string.search_games))
                button.contentDescription = button.resources.getString(R.string.search_games)
                button.applyBackground(
                    ContextCompat.getColor(button.context, R.color.white),
                    ContextCompat.getColor(button.context, R.color.primary),
                )

                button.setDebouncedOnClick {
                    adapter.onApply()
                }
            }
        }
    }

    /**
     * These view type numbers are only compared within this adapter.
     */
    private companion object {
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_OPTION = 1
        private const val ITEM_TYPE_OPTION_WIDE = 2
        private const val ITEM_TYPE_APPLY = 3
        private const val ITEM_TYPE_ACTION = 4
    }
}
