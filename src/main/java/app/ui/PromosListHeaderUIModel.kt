/*
 * Holds the promotions page title and subtitle, both defaulting to empty.
 */
package app.ui

data class PromosListHeaderUIModel(
    val pageTitle: String = "",
    val pageSubtitle: String = ""
)
