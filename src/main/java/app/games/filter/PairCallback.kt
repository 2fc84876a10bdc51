package app.games.filter

import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.GameDetailFilterPhoneFragment

// Two-argument callback; [tag] selects which action runs against [target].
class PairCallback(val target: Any, val tag: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Tag 0 expects a category list and a HashSet of options.
     */
    public override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val allCategories = p0 as List<FilterCategory>
                val selectedOptions = p1 as HashSet<FilterOption>

                val fragment = target as GameDetailFilterPhoneFragment
                fragment.viewModel.sendApplyFilterAnalytics(allCategories, selectedOptions)
                // Analytics receive the selection before the filters are updated, and the dialog
                // closes only after both steps.
                val filtersList = selectedOptions.toList()
                fragment.viewModel.updateFilters(filtersList)
                fragment.dismiss()
                Unit
            }
            else -> {
                // Compose's own Updater.set lambda merged into this class: only the runtime makes it.
                throw UnsupportedOperationException("update of $target")
            }
        }
    }
}
