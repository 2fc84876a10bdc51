/*
 * Models the two ways a winning-numbers search is specified: by draw number, or by chosen numbers
 * over a number of days. Both are Parcelable so they can travel in arguments and saved state. Each
 * variant reports through isComplete whether its input is enough to run a search. Properties
 * marked IgnoredOnParcel are not written to the parcel; they are recomputed from constructor
 * values after unparceling.
 */
package com.va.lottery.feature.winning_numbers.search

import android.os.Parcelable
import com.va.lottery.data.domain.game.DrawGameType
import kotlinx.parcelize.IgnoredOnParcel

sealed interface WinningNumbersSearchType : Parcelable {
    val isComplete: Boolean

    @kotlinx.parcelize.Parcelize
    data class DRAW_NUMBER(val drawNumber: String) : WinningNumbersSearchType {

        @IgnoredOnParcel
        override val isComplete = !drawNumber.isBlank()

        companion object {
            val EMPTY = DRAW_NUMBER("")
        }
    }

    @kotlinx.parcelize.Parcelize
    data class NUMBERS(
        private val _primarySelections: List<String>,
        private val _secondarySelections: List<String>,
        val numDays: Int,
        val drawGameType: DrawGameType
    ) : Parcelable, WinningNumbersSearchType {

        @IgnoredOnParcel
        val primarySelections : List<String> = _primarySelections

        @IgnoredOnParcel
        val selections : List<String> = if (!drawGameType.hasSecondarySelections) {
            _primarySelections
        } else {
            _secondarySelections
        }

        // Game types at ordinals 4 to 6 join their numbers without a separator
        @IgnoredOnParcel
        val primaryText: String? = _primarySelections
            .filter { !it.isBlank() }
            .joinToString(if (drawGameType.ordinal != 4 && drawGameType.ordinal != 5 && drawGameType.ordinal != 6) "," else "")
            .takeIf { it.isNotBlank() }

        /**
         * Follows the same rules as primaryText: blank entries are dropped and the rest joined.
         * ["3","","7"] gives "3,7", or "37" for ordinals 4 to 6, and a list of only blanks gives
         * null.
         */
        @IgnoredOnParcel
        val secondaryText: String? = _secondarySelections
            .filter { !it.isBlank() }
            .joinToString(if (drawGameType.ordinal != 4 && drawGameType.ordinal != 5 && drawGameType.ordinal != 6) "," else "")
            .takeIf { it.isNotBlank() }

        /**
         * Counts non-empty entries across both lists. isNotEmpty is used here, so a whitespace
         * entry counts. With numDays 7, primary ["1","","5"], secondary ["2"] and minSelections 3,
         * the count is 3, so the search is complete. A numDays of 0 or less is always incomplete.
         */
        override val isComplete: Boolean
            get() = numDays > 0 &&
                (_secondarySelections + _primarySelections)
                    .filter { it.isNotEmpty() }
                    .size >= drawGameType.minSelections
    }
}
