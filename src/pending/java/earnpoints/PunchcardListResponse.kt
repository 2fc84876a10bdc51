package earnpoints

/**
 * The list and each of its entries may be null, so callers must check both.
 */
data class CompletePunchcardListResponse(
    val success: Boolean,
    val data: ArrayList<CompletePunchcard?>?,
    val error: String?
)
