/*
 * Wraps opening the game filter sheet as an untyped three-argument function. The arguments are
 * cast to the games, categories and selected options and loaded into the shared filter view model.
 * Then the tablet or phone dialog fragment is shown in the games fragment's child fragment
 * manager, built with that view model and the fragment's clock.
 */
package app.ui.lambdas

import androidx.fragment.app.DialogFragment
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.GamesFragment
import com.va.lottery.feature.games.filter.FilterViewModel
import com.va.lottery.feature.games.filter.GameDetailFilterPhoneFragment
import com.va.lottery.feature.games.filter.GameDetailFilterTabletFragment

@Suppress("UNCHECKED_CAST")
internal class FilterSheetLauncher(
    private val filterViewModel: FilterViewModel,
    private val isTablet: Boolean,
    private val gamesFragment: GamesFragment,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts are unchecked, so a list with the wrong element type fails only when an
        // element is later read, not here.
        val games = p1 as List<FilterGame>
        val categories = p2 as List<FilterCategory>
        val selectedFilters = p3 as List<FilterOption>
        val filterVm = filterViewModel
        // setData runs before the dialog is created and shown, so the fragment gets a view model
        // that already holds these lists.
        filterVm.setData(games, categories, selectedFilters)
        val fragment: DialogFragment = if (isTablet) {
            GameDetailFilterTabletFragment(filterVm, gamesFragment.clock)
        } else {
            GameDetailFilterPhoneFragment(filterVm, gamesFragment.clock)
        }
        // The "filterFragment" tag names the dialog within the child fragment manager.
        fragment.show(gamesFragment.childFragmentManager, "filterFragment")
        return Unit
    }
}
