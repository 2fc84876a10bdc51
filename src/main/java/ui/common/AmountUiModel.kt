/*
 * Holds a currency symbol, "$" by default, plus optional dollar and cent strings.
 */
package ui.common

data class AmountUiModel(
    val currencySymbol: String = "$",
    val amountDollars: String? = null,
    val amountCents: String? = null
)
