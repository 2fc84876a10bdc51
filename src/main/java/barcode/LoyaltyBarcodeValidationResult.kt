/*
 * Carries a loyalty barcode scan outcome: an error, win status, message, prize amount (zero at
 * scale 2 by default) and the raw loyalty response.
 */
package barcode

import com.va.lottery.data.api.tickets.model.LoyaltyScanInfoResponse
import com.va.lottery.feature.ticket_scanner.ScanError
import com.va.lottery.feature.ticket_scanner.TicketStatus
import java.math.BigDecimal

data class LoyaltyBarcodeValidationResult(
        val error: ScanError? = null,
        val winStatus: TicketStatus? = null,
        val loyaltyMessage: String? = null,
        val prizeAmount: BigDecimal = BigDecimal.ZERO.setScale(2),
        val claimable: Boolean? = false,
        val igtResultCode: String? = "",
        val prizeAmountArray: List<String>? = null,
        val loyaltyData: LoyaltyScanInfoResponse? = null
) {
    /**
     * False only with an error and an UNKNOWN status; an error with a null winStatus still counts
     * as resolved.
     */
    val resolved: Boolean = error == null || winStatus != TicketStatus.UNKNOWN
}
