/*
 * Another kind-indexed function object. invoke casts the target to the type the kind expects, then
 * performs one action or returns one value. The values include an HTTP client builder with body
 * logging, a scroll offset, and the argument names and match regex of a deep link's fragment.
 * Kinds outside 0 to 8 build a search-results adapter for a fragment.
 */
package app.ui.model

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDeepLink
import app.di4.CallbackAdapter
import app.feature.callbacks.FragmentActionCallback
import app.network.ApiClient
import app.rewards.points.PointsHistoryUiState
import com.va.lottery.compose.detail.getFirstVisibleScrollOffset
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.rewards.points_history.PointsHistoryState
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment
import games.base.detail.GameDetailAction
import okhttp3.OkHttpClient
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.logging.HttpLoggingInterceptor
import winning.navigation.SearchResultsAdapter
import java.util.regex.Pattern

class LazyAction(
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as InstantsGameDetailFragment
                fragment.viewModel.retryPrizeTable()
                Unit
            }
            1 -> {
                (target as (GameDetailAction) -> Unit).invoke(GameDetailAction.Alternate)
                Unit
            }
            2 -> {
                // Returns the target unchanged.
                target
            }
            3 -> {
                val apiClient = target as ApiClient
                // Returns the builder, not a built client. The logger given to
                // HttpLoggingInterceptor is a CallbackAdapter over the client, and BODY level logs
                // the headers and bodies of requests and responses.
                OkHttpClient()
                    .newBuilder()
                    .addInterceptor(
                        HttpLoggingInterceptor(
                            CallbackAdapter(apiClient)
                        ).apply { level = HttpLoggingInterceptor.Level.BODY })
            }
            4 -> {
                val state = target as MutableState<Boolean>
                // This kind only sets the flag; it never clears it.
                state.value = true
                Unit
            }
            5 -> {
                (target as LazyListState)
                    .getFirstVisibleScrollOffset()
            }
            6 -> {
                val state = target as PointsHistoryUiState
                // While the state is LOADING nothing is reported. In any other state the loading
                // callback receives false.
                if (state.loadState != PointsHistoryState.LOADING) {
                    state.onLoadingChanged.invoke(false)
                }
                Unit
            }
            7 -> {
                // The child serializers of a plugin-generated descriptor: only kotlinx.serialization
                // reaches its generated serializer, and it computes them itself.
                throw UnsupportedOperationException(
                    "childSerializers of ${(target as SerialDescriptor).serialName}"
                )
            }
            8 -> {
                val deepLink = target as NavDeepLink
                // Returns null when the uri pattern is null or has no fragment part.
                deepLink.uriPattern?.takeIf { Uri.parse(it).fragment != null }?.let { url ->
                    val arguments = ArrayList<String>()
                    val fragment = Uri.parse(url).fragment
                    val regex = StringBuilder()
                    // The fragment cannot be null here because takeIf already required it. Each
                    // {name} adds name to arguments and a group to regex; the text between is quoted.
                    var appendPos = 0
                    // The lazy +? makes "{a}{b}" two separate placeholders rather than one.
                    var match = Regex("\\{(.+?)\\}").find(fragment!!)
                    while (match != null) {
                        arguments.add(match.groups[1]!!.value)
                        if (match.range.first > appendPos) {
                            regex.append(Pattern.quote(fragment.substring(appendPos, match.range.first)))
                        }
                        // Each placeholder matches any run of non-slash characters, including
                        // none, so an empty value still matches.
                        regex.append("([^/]*?|)")
                        appendPos = match.range.last + 1
                        match = match.next()
                    }
                    if (appendPos < fragment.length) {
                        regex.append(Pattern.quote(fragment.substring(appendPos)))
                    }
                    // For example, the fragment "detail/{id}/{tab}" gives arguments [id, tab] and
                    // the regex \Qdetail/\E([^/]*?|)\Q/\E([^/]*?|). A fragment with no braces
                    // gives no arguments, and the regex is the whole fragment quoted.
                    Pair(arguments, regex.toString())
                }
            }
            else -> {
                val fragment = target as WinningNumbersSearchResultsFragment
                SearchResultsAdapter(
                    fragment.resources,
                    FragmentActionCallback(fragment, 7)
                )
            }
        }
    }
}
