/*
 * Describes the navigation to the tablet-layout game filter. It carries the same three arrays as
 * the phone variant, under the same keys, but targets a different action id.
 */
package app.di4

import android.os.Bundle
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import androidx.navigation.NavDirections
import com.va.lottery.R

/**
 * Equality of instances depends on array identity rather than array contents, because data-class
 * equals compares Array properties by reference.
 */
data class ActionToGameDetailFilterTabletFragment(
        val filterGames: Array<FilterGame>,
        val filterCategories: Array<FilterCategory>,
        val previousFilter: Array<FilterOption>
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_gameDetail_filter_tablet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putParcelableArray("filterGames", this.filterGames)
        result.putParcelableArray("filterCategories", this.filterCategories)
        result.putParcelableArray("previousFilter", this.previousFilter)
        return result
    }
}
