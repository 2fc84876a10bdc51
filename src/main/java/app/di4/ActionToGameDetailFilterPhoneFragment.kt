/*
 * Describes the navigation to the phone-layout game filter. It passes the available games, the
 * filter categories and the previously chosen options to the destination as three Parcelable
 * arrays in a Bundle.
 */
package app.di4

import android.os.Bundle
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import androidx.navigation.NavDirections
import com.va.lottery.R

/**
 * Data-class equals compares these array properties by reference, so two instances are equal only
 * when they hold the same array objects.
 */
data class ActionToGameDetailFilterPhoneFragment(
        val filterGames: Array<FilterGame>,
        val filterCategories: Array<FilterCategory>,
        val previousFilter: Array<FilterOption>
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_gameDetail_filter_phone

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putParcelableArray("filterGames", this.filterGames)
        result.putParcelableArray("filterCategories", this.filterCategories)
        result.putParcelableArray("previousFilter", this.previousFilter)
        return result
    }
}
