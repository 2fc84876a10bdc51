package results

import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoState

/** Claim info text, or the state that stands for why there is none. */
data class ContentResult(
    val content: String? = null,
    val state: ClaimInfoState? = null,
) {
    val success: Boolean get() = content != null

    val error: ClaimInfoState? get() = state
}
