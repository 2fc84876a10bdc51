/*
 * Casts the two arguments to a category list and an option set, reports both to analytics, hands
 * the options to the view model as a list, then dismisses the fragment; a wrong argument type
 * throws ClassCastException.
 */
package app.games.filter

import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.GameDetailFilterTabletFragment

// Applies the chosen filter options on the tablet filter screen and closes it.
class TabletFilterApplyCallback(val fragment: GameDetailFilterTabletFragment) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p0: Any?, p1: Any?): Any? {
        val all = p0 as List<FilterCategory>
        val selected = p1 as HashSet<FilterOption>
        fragment.viewModel.sendApplyFilterAnalytics(all, selected)
        val list = selected.toList()
        fragment.viewModel.updateFilters(list)
        fragment.dismiss()
        return Unit
    }
}
