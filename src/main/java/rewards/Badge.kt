/*
 * Holds the text and image address shown for one badge.
 */
package rewards

data class Badge(
    val label: String,
    val description: String,
    val imageUrl: String
)
