/*
 * Draws a tappable loyalty rewards card, 200dp tall, on top of LoyaltyCardComposable with zero
 * inner padding. The background comes from a packed ARGB Long. Inside the card slot go two
 * children: a row with a text column and a fixed 40dp icon, and an image that fills the card and
 * is cropped. LoyaltyCardComposable's content slot decides how these two children are placed. The
 * caller's modifier is extended with the click handler and the height, so any size the caller sets
 * is combined with the fixed 200dp.
 */
package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable

/**
 * backgroundColor goes to Color(Long) as 0xAARRGGBB. For example, 0xFF1A73E8 is opaque, while
 * 0x1A73E8 has a zero alpha byte and draws fully transparent.
 */
@Composable
fun LoyaltyRewardsCard(
    modifier: Modifier = Modifier,
    title:String,
    description:String,
    backgroundColor:Long,
    imageResource:Int,
    onClick: () -> Unit
) {

    // The whole fixed 200dp card area calls onClick when tapped.
    val localModifier= modifier
        .clickable {
            onClick()
        }
        .height(200.dp)
    
    
    
    // Zero padding lets the row and the image reach the card edges, and the corner radius and
    // elevation come from dimension resources.
    LoyaltyCardComposable(
        modifier = localModifier,
        elevation = dimensionResource(R.dimen.PANEL_MULTIPLIER_LEVEL_2),
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        backgroundColor = Color(backgroundColor),
        cornerRadius = dimensionResource(R.dimen.PANEL_BALANCE_LEVEL_2)
    ) {
        val typography = AppTypography.typography

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.PADDING_LEVEL_1)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The column takes 80% of the row width, and SpaceBetween pushes the icon to the right
            // edge of the remaining space.
            Column(
                modifier = Modifier.fillMaxWidth(0.80f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The description is shown above the title, separated by a spacer.
                Text(
                    text = description,
                    style = typography.titleSmall.copy(textAlign = TextAlign.Start, color = ColorPalette.paletteColor16)
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.PADDING_LEVEL_5)))
                Text(
                    text = title,
                    style = typography.titleLarge
                )
            }

            // requiredSize keeps the icon at 40dp even when the leftover width is narrower, so it
            // can overflow rather than shrink; a null contentDescription leaves it out of
            // accessibility announcements.
            Image(
                modifier = Modifier.requiredSize(40.dp),
                painter = painterResource(id = R.drawable.banner_ver),
                contentDescription = null,
            )
            
        }
        
        // imageResource is a drawable resource id, so it must be a valid R.drawable value or
        // painterResource fails. The image is cropped to fill the card.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            painter = painterResource(id = imageResource),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        
    }
}
