package app.helpers

import android.net.Uri

/**
 * Appends the "appuser=true" query parameter to [url].
 */
fun appendAppUserParam(url: String): String {
    // The parameter is appended and encoded; an appuser value already in url is kept, giving two.
    return Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("appuser", "true")
        .build()
        .toString()
}

/** Game Room URL with the app-user parameter. */
val gameRoomUrl: String = appendAppUserParam("https://www.games.example/gameroom")

/** Past promotions page URL with the app-user parameter. */
val promosUrl: String = appendAppUserParam("https://www.games.example/promotions")
