/*
 * Challenge tile used as a navigation action; every field is optional and id defaults to 0.
 */
package earnpoints

data class EarnPointsChallengeTile(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val image: String? = null,
    val url: String? = null,
    val id: Int = 0,
    val points: String? = null
) : EarnPointsAction
