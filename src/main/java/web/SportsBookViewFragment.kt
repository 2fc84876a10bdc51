package web

import androidx.navigation.NavDirections
import app.di4.ActionToValWebView

/**
 * The in-app web view (valWebViewDialogFragment) opened on a game's page: its html shown with the
 * content server's base url, under the title.
 */
object SportsBookViewFragment {
    /**
     * [defaults] marks the arguments the caller left at their default (bit 0: the url, null when
     * the page is the html given); the directions carry the values as passed.
     */
    fun actionToSportsBook(
        defaults: Int,
        url: String?,
        baseUrl: String?,
        title: String?,
        html: String?,
    ): NavDirections = ActionToValWebView(url, baseUrl, title, html)
}
