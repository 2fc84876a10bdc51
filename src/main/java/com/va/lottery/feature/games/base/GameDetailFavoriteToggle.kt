package com.va.lottery.feature.games.base

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.va.lottery.R

/**
 * Favourite toggle of the online game detail sheets: a heart (filled when [isFavorite]) with
 * "Add to favorites" / "Remove from favorites".
 */
@Composable
fun GameDetailFavoriteToggle(isFavorite: Boolean, tint: Color, onToggle: () -> Unit) {
    val label = stringResource(if (isFavorite) R.string.game_detail_favorite_remove else R.string.game_detail_favorite_add)
    TextButton(
        onClick = onToggle,
        modifier = Modifier
            .testTag("favoriteToggle")
            .semantics {
                role = Role.Switch
                stateDescription = if (isFavorite) "favorite" else "not favorite"
            },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(if (isFavorite) R.drawable.ic_favorite_enabled else R.drawable.ic_favorite),
                contentDescription = null,
                tint = tint,
                modifier = Modifier.size(20.dp),
            )
            Spacer(Modifier.width(6.dp))
            Text(text = label, color = tint)
        }
    }
}
