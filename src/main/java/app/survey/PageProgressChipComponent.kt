/*
 * Draws a compact "current/total" label in white 11sp text inside a Surface, with the caller's
 * modifier applied to the Surface rather than the text.
 */
package app.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PageProgressChipComponent(
    current: Int,
    modifier: Modifier,
    total: Int
) {
    Surface(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both numbers are shown exactly as passed, so current 3 and total 5 reads "3/5", and
            // current 0 with total 5 reads "0/5"; the 8dp by 2dp padding keeps the text off the
            // Surface's edges.
            Text(
                text = "$current/$total",
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}
