/*
 * Offer tile used as a navigation action; every field is optional.
 */
package earnpoints

data class EarnPointsOfferTile(
        val title: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
        val image: String? = null,
        val url: String? = null
    ) : EarnPointsAction
