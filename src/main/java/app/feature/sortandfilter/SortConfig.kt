/*
 * Groups sort option labels, the selected option number and an Int selection callback.
 */
package app.feature.sortandfilter

data class SortConfig(
    val options: ArrayList<String>,
    val selectedOption: Int,
    val onOptionSelected: (Int) -> Unit,
)
