package taltano

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.va.lottery.R

/** Content of the error screen's back button ([ErrorScreenIconButton]). */
object ErrorScreenSingletons {
    @JvmField
    val iconButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.go_back),
            tint = colorResource(id = R.color.bluePrimary)
        )
    }
}
