package dashboard.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.ColorPalette

/**
 * **DashboardButton: Interactive Button Composable for Lottery Dashboard**
 *
 * Renders a single labeled button element in the dashboard interface.
 * Displays a circular icon above a descriptive text label, supporting accessibility and testing.
 *
 * ### Parameters:
 * @param text The label displayed beneath the button icon.
 * @param iconRes Drawable resource ID used for the button graphic.
 * @param onClick Callback invoked when the button is pressed.
 * @param modifier Layout modifier controlling size, alignment, and padding.
 * @param testTag Optional identifier for automated UI testing frameworks.
 * @param contentDescription Optional accessibility label for screen readers and assistive tools.
 *
 * ### Output:
 * Produces a column-aligned Material 3 card composable, combining icon and label
 * in a dashboard button style.
 *
 * ### Behavior:
 * - Clicking the component invokes the associated `onClick` callback.
 * - The test tag is applied only when one is given.
 * - Displays text beneath the icon for clear labeling.
 * - Maintains fixed geometry (72dp circular icon) for uniform spacing across rows.
 *
 * ### Notes:
 * - Text style is bold and center-aligned.
 */
@Composable
fun DashboardButton(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    testTag: String?,
    contentDescription: String?
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = 75.dp),
            role = Role.Button,
            onClick = onClick
        )
        .padding(8.dp)
        .then(other = if (testTag != null) Modifier.testTag(tag = testTag) else Modifier)
        .semantics(
            mergeDescendants = false,
            properties = remember<SemanticsPropertyReceiver.() -> Unit>(contentDescription) {
                {
                    // The semantics lambda is remembered with contentDescription as its key, so a
                    // new description rebuilds it. When the description is null, no description is
                    // set. Because mergeDescendants is false, the label Text keeps its own
                    // separate semantics node.
                    if (contentDescription != null) {
                        // The left side is the semantics property on the receiver. The right side
                        // is the parameter, smart-cast to String by the null check above.
                        this.contentDescription = contentDescription
                    }
                }
            }
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The 36dp corner radius is half of the 72dp size, which turns the card into a circle. Its
    // transparent container leaves only the icon, the 2dp white border and the 6dp shadow visible.
    Card(
        modifier = Modifier.size(72.dp),
        shape = RoundedCornerShape(size = 36.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        border = BorderStroke(2.dp, Color.White)
    ) {
        // The description is null here because the accessible description lives on the enclosing
        // Column. Color.Unspecified draws the drawable in its own colors instead of tinting it
        // with the content color.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = Color.Unspecified
        )
    }
    // The 12dp top padding separates the label from the icon. The 18sp line height gives wrapped
    // 13sp labels even spacing.
    Text(
        text = text,
        modifier = Modifier.padding(top = 12.dp),
        color = ColorPalette.GOLD,
        style = AppTypography.typography.bodyMedium.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        ),
    )
}
