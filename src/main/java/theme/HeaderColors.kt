package theme

import androidx.compose.ui.graphics.Color

/** The top app bar's background colour (the app's primary blue) and the tint of its icons. */
val HeaderBackground: Color = Color(0xFF1B4F9C)

val HeaderIconTint: Color = Color.White
