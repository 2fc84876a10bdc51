package com.va.lottery.data.domain.game

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.va.lottery.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Which of a game's daily draws a draw is. The first three kinds show no prize rows of their own
 * (screens read the ordinals); the Cash Pop kinds each get one row under their label.
 * [label] is the text the results API uses for the draw, [drawTime] its time of day in minutes
 * after midnight Eastern, and [drawOrder] the order of a day's draws for the games that have this
 * kind.
 */
enum class DrawType(
    val key: String,
    val label: String?,
    val drawTime: Long?,
    @StringRes val labelRes: Int?,
    @StringRes val prizeLabelRes: Int?,
    @DrawableRes val iconRes: Int?,
    val displayFormat: DisplayFormat,
    val iconAndMessageLocation: IconAndMessageLocation,
    @StringRes val message: Int?,
    val drawOrder: () -> List<DrawType>,
) {
    UNSPECIFIED("unspecified", null, null, null, R.string.results_prize_total_prize, null,
        DisplayFormat.NUMBERS_ONLY, IconAndMessageLocation.NONE, null, { listOf(UNSPECIFIED) }),
    DAY("day", "Day", 13L * 60 + 59, R.string.draw_type_day, R.string.results_prize_main_prize,
        R.drawable.ic_draw_day, DisplayFormat.ICON_THEN_NUMBERS, IconAndMessageLocation.NONE, null,
        { listOf(DAY, NIGHT) }),
    NIGHT("night", "Night", 23L * 60, R.string.draw_type_night, R.string.results_prize_main_prize,
        R.drawable.ic_draw_night, DisplayFormat.ICON_THEN_NUMBERS, IconAndMessageLocation.NONE, null,
        { listOf(DAY, NIGHT) }),
    MORNING("morning", "Morning", 9L * 60, R.string.draw_type_morning, R.string.draw_type_morning, null,
        DisplayFormat.NUMBERS_THEN_ICON_THEN_STRING, IconAndMessageLocation.AFTER, R.string.draw_type_morning,
        { cashPop }),
    MIDDAY("midday", "Midday", 13L * 60, R.string.draw_type_midday, R.string.draw_type_midday, null,
        DisplayFormat.NUMBERS_THEN_ICON_THEN_STRING, IconAndMessageLocation.AFTER, R.string.draw_type_midday,
        { cashPop }),
    AFTERNOON("afternoon", "Afternoon", 17L * 60, R.string.draw_type_afternoon, R.string.draw_type_afternoon, null,
        DisplayFormat.NUMBERS_THEN_ICON_THEN_STRING, IconAndMessageLocation.AFTER, R.string.draw_type_afternoon,
        { cashPop }),
    EVENING("evening", "Evening", 20L * 60, R.string.draw_type_evening, R.string.draw_type_evening, null,
        DisplayFormat.NUMBERS_THEN_ICON_THEN_STRING, IconAndMessageLocation.AFTER, R.string.draw_type_evening,
        { cashPop }),
    LATE_NIGHT("late_night", "Late Night", 23L * 60 + 59, R.string.draw_type_late_night, R.string.draw_type_late_night, null,
        DisplayFormat.NUMBERS_THEN_ICON_THEN_STRING, IconAndMessageLocation.AFTER, R.string.draw_type_late_night,
        { cashPop });

    /** Where a draw's icon goes beside its numbers. */
    enum class DisplayFormat {
        NUMBERS_ONLY,
        ICON_THEN_NUMBERS,
        NUMBERS_THEN_ICON_THEN_STRING,
    }

    /** NONE: the icon before the numbers and no message; AFTER: icon and message after them. */
    enum class IconAndMessageLocation {
        NONE,
        AFTER,
    }

    companion object {
        /** Cash Pop's draws of a day, in draw order. */
        val cashPop: List<DrawType> by lazy { listOf(MORNING, MIDDAY, AFTERNOON, EVENING, LATE_NIGHT) }

        /** The kind whose API label the given text names or contains, ignoring case; null if none. */
        fun fromLabel(label: String?): DrawType? {
            if (label.isNullOrBlank()) return null
            return entries.filter { it.label != null }
                .sortedByDescending { it.label!!.length }
                .firstOrNull { label.contains(it.label!!, ignoreCase = true) }
        }

        /**
         * The kind of one draw of a game. The draw's name decides when it names a kind the game
         * has; a day/night game without such a name goes by the draw time (before 3 pm Eastern is
         * the day draw). Any other draw is UNSPECIFIED.
         */
        fun resolve(name: String?, drawGameType: DrawGameType, drawDate: Long?, closeTime: Long?): DrawType {
            val kinds = drawGameType.drawTypes
            if (kinds.isEmpty()) return UNSPECIFIED
            fromLabel(name)?.takeIf { it in kinds }?.let { return it }
            val time = drawDate ?: closeTime ?: return UNSPECIFIED
            if (kinds != listOf(DAY, NIGHT)) return UNSPECIFIED
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("America/New_York")).apply { timeInMillis = time }
            return if (calendar.get(Calendar.HOUR_OF_DAY) < 15) DAY else NIGHT
        }
    }
}
