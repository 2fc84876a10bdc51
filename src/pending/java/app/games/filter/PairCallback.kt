package app.games.filter

import androidx.compose.runtime.Updater
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.GameDetailFilterPhoneFragment

// Two-argument callback; [tag] selects which action runs against [target].
class PairCallback(val target: Any, val tag: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Tag 0 expects a category list and a HashSet of options; every other tag hands both arguments
     * to Updater.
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
                val block = target as Function1<Any?, Any?>
                // p1 must be Unit; any other value throws ClassCastException.
                val value = p1 as Unit

                Updater.b(block, p0, value)
            }
        }
    }
}
