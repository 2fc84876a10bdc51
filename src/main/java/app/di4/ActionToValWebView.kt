/*
 * Describes the navigation to the web view destination. It passes an optional url, base url, page
 * title and inline html as four nullable strings in the Bundle.
 */
package app.di4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToValWebView(
        val url: String? = null,
        val baseUrl: String? = null,
        val title: String? = null,
        val html: String? = null
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_val_web_view

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        // Every key is written even when its value is null, so a reader cannot tell an unset field
        // from one set to null.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("baseUrl", this.baseUrl)
        result.putString("title", this.title)
        result.putString("html", this.html)
        return result
    }
}
