/*
 * Draws a full-screen error view with a title and message taken from string resource IDs, plus
 * back and retry actions. It holds no state: the caller supplies both click callbacks and decides
 * what going back or retrying does. The back callback is wired to both the top-bar icon and the
 * outlined button, and the retry callback is wired only to the filled button.
 */
@file:JvmName("ErrorScreenKt")

package taltano

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.va.lottery.R

/**
 * Opting in is required because Material3 marks TopAppBar as experimental; without it the call
 * does not compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorScreen(
    titleRes: Int,
    messageRes: Int,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // The Scaffold and the top bar are both transparent, so this outer white background is what
    // shows behind the whole screen.
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        // The content lambda applies the Scaffold's padding so the centred column starts below the
        // top bar rather than underneath it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        ErrorScreenIconButton(onBackClick).invoke(currentComposer, 0)
                    },
                    colors = TopAppBarDefaults.largeTopAppBarColors(
                        containerColor = Color.Transparent,
                        titleContentColor = colorResource(id = R.color.bluePrimary)
                    )
                )
            },
            containerColor = Color.Transparent
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title uses the primary blue, while the message below keeps the default text
                // colour of its style.
                Text(
                    text = stringResource(id = titleRes),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.bluePrimary),
                    style = AppTypography.typography.titleLarge
                )

                // The vertical gaps are 18dp from title to message, 30dp from message to buttons,
                // and 8dp between the two buttons.
                Spacer(modifier = Modifier.height(18.dp))

                // The 30dp horizontal padding keeps long messages from running to the screen edges
                // when they wrap.
                Text(
                    text = stringResource(id = messageRes),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 30.dp, end = 30.dp),
                    style = AppTypography.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(30.dp))

                // This button has a white fill, blue text and a 1.5dp blue border. It matches the
                // retry button's 200dp width and 16dp corners, so the two stack evenly.
                TextButton(
                    onClick = onBackClick,  // При нажатии на кнопку
                    modifier = Modifier
                        .width(200.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(16.dp),  // Можно задать форму кнопки
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.White,
                        contentColor = colorResource(R.color.bluePrimary)),
                    border = BorderStroke(1.5.dp, color = colorResource(R.color.bluePrimary))
                ) {
                    Text(text = stringResource(id = R.string.go_back))  // Текст кнопки
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Retry swaps the colours to a blue fill with white text and has no border, so it
                // reads as the filled counterpart of the back button.
                TextButton(
                    onClick = onRetryClick,  // При нажатии на кнопку
                    modifier = Modifier
                        .width(200.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(16.dp),  // Можно задать форму кнопки
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = colorResource(R.color.bluePrimary),
                        contentColor = Color.White,)

                ) {
                    Text(text = stringResource(id = R.string.retry))  // Текст кнопки
                }
            }
        }
    }
}
