/*
 * Holds the display data for one dashboard card row; prize, background colour and fallback text
 * colour have defaults.
 */
package app.dashboard.card

import android.graphics.Color

data class CardListItem(
    val title: String,
    val subtitle: String?,
    val prize: String? = null,
    val imageUrl: String,
    val buttonText: String,
    val backgroundColor: Int = Color.BLACK,
    val fallbackTextColor: Int = Color.WHITE
)
