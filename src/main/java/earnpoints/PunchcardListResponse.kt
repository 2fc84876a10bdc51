package earnpoints

import com.va.lottery.data.domain.rewards.PunchcardObject

/**
 * The list may be null, so callers must check it.
 */
data class PunchcardListResponse(
    val success: Boolean,
    val data: List<PunchcardObject>?,
    val error: String?
)
