/*
 * Compose rows for a menu screen: a logout row and a tappable menu entry, each showing a 24 dp
 * icon tinted paletteColor19 next to a text label. MenuItem adds a trailing chevron and draws a
 * divider beneath itself unless it is marked as the last entry, so a run of items shows separators
 * only between them.
 */
package app.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R

/**
 * The whole full-width row is the click target and is tagged "moreLogoutButton" for tests; the
 * icon has no content description, so accessibility services read only the label.
 */
@Composable
fun LogoutButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .testTag("moreLogoutButton")
            .clickable { onClick() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logout),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(ColorPalette.paletteColor19)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The 8 dp vertical padding on the label gives the row its touch height.
        Text(
            text = stringResource(R.string.general_logout),
            style = AppTypography.typography.bodyLarge,
            color = ColorPalette.paletteColor19,
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}

/**
 * The title doubles as the row's test tag, so titles should be distinct within a screen for a test
 * to match a single node. The passed interactionSource reports the press and focus states of the
 * clickable, and LocalIndication picks the press effect.
 */
@Composable
fun MenuItem(
    title: String,
    iconRes: Int,
    onClick: () -> Unit,
    isExternalLink: Boolean,
    isLastItem: Boolean,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = MutableInteractionSource()
) {
    // Clipping before clickable keeps the press indication inside the 8 dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current
            ) { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .testTag(title)
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(ColorPalette.paletteColor19)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 1 gives the title all the width left after the icons and spacer, which pins
            // the chevron to the end.
            Text(
                text = title,
                style = AppTypography.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
            // Points up for an external link and down otherwise; tinted gray unlike the leading
            // icon.
            Image(
                painter = painterResource(
                    id = if (isExternalLink) R.drawable.generic_chevron_up else R.drawable.generic_chevron_down
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.Gray)
            )
        }
    }
    // The divider sits after the Box, outside its clip and click area, and is inset 24 dp on each
    // side.
    if (!isLastItem) {
        Divider(
            modifier = Modifier.padding(horizontal = 24.dp),
            thickness = 1.dp,
            color = ColorPalette.paletteColor33
        )
    }
}
