package loyalty.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R

/** The support line at the foot of the loyalty lists: where to ask about points. */
@Composable
fun SupportContent() {
    Text(
        text = stringResource(R.string.loyalty_support_text),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        color = ColorPalette.paletteColor04,
        textAlign = TextAlign.Center,
        style = AppTypography.typography.bodySmall,
    )
}
