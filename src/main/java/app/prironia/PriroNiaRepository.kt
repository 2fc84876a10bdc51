package app.prironia

import barcode.LoyaltyBarcodeValidationResult
import kotlinx.coroutines.flow.Flow
import results.ContentResult

/** The scanner's calls: claim info text, a promotion entry with a ticket, a ticket check. */
interface PriroNiaRepository {
    fun fetchClaimInfo(): Flow<ContentResult>

    fun enterPromo(code: String, promoId: String): Flow<EnterPromosResult>

    fun validateBarcode(barcode: String): Flow<LoyaltyBarcodeValidationResult>
}
