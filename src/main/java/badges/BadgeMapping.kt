package badges

import com.va.lottery.data.api.loyalty.model.BadgeData
import rewards.Badge

/** The member's badges from the summary; a badge without a label is left out. */
fun List<BadgeData>.toBadgeList(): ArrayList<Badge> =
    mapNotNullTo(ArrayList()) { data ->
        data.label?.let { Badge(label = it, description = data.description.orEmpty(), imageUrl = data.imageUrl.orEmpty()) }
    }
