package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.va.lottery.R

/** The swoosh closing the loyalty screens. */
@Composable
fun LoyaltyFooter() {
    Image(
        painter = painterResource(R.drawable.swoops),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}
