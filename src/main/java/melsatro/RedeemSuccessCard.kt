/*
 * Lays out the body of a loyalty redeem success card inside the caller's Column: a fixed success
 * title, then the caller's message, with spacers from dimension resources above, between and below
 * them. As a ColumnScope extension it adds no container of its own, so the enclosing Column
 * decides how the pieces are aligned and how wide they are.
 */
package melsatro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import com.va.lottery.R
import app.theme.AppTypography

/**
 * Content of the loyalty redeem success card: a title and the given message.
 */
@Composable
fun ColumnScope.RedeemSuccessCard(message: String) {
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_margin_8)))
    
    Text(
        text = stringResource(R.string.loyalty_redeem_successful_transaction_title),
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.typography.titleLarge
    )
    
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_margin_20)))
    
    // Unlike the title, which spans the full width with default alignment, the message is
    // centered, drawn in a disabled-text color and inset horizontally by a small margin, so long
    // messages wrap just short of the edges.
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_margin_2)),
        style = AppTypography.typography.headlineSmall,
        color = colorResource(id = R.color.text_disabled_color_v1),
        textAlign = TextAlign.Center
    )
    
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_margin_8)))
}
