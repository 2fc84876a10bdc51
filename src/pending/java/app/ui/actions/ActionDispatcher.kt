package app.ui.actions

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiClient2
import app.ui.decoration.SpacingDecoration
import app.ui.model.CallbackAction
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel
import games.base.detail.GameDetailAction
import okhttp3.OkHttpClient
import java.util.regex.Pattern

/**
 * Runs one of several unrelated actions chosen by caseIndex. The target must be the type that
 * branch casts to, or a ClassCastException is thrown. Any index above 8 falls through to the
 * DashboardFragment branch.
 */
class ActionDispatcher(val target: Any?, val caseIndex: Int) : () -> Any? {

    override fun invoke() = when (caseIndex) {
        0 -> {
            DrawGameDetailFragment.isV2OnlineRaffleDesignsEnabled(target as DrawGameDetailFragment)
        }
        1 -> {
            (target as InstantsGameDetailFragment).let {
                it.viewModel.switchFavoriteStatus()
            }
        }
        2 -> {
            (target as SpacingDecoration).run {
                SpacingDecoration.SpacingConfig.LinearSpacing(configHalfItemSpacing)
            }
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (target as Function1<GameDetailAction.BackEvent, Unit>)
                .invoke(GameDetailAction.BackEvent)
        }
        4 -> {
            CreateZenvodexViewModel.createZenvodex(target as CreateZenvodexViewModel)
        }
        5 -> {
            (target as ApiClient2).run {
                // clientBuilder is used when it is non-null. Otherwise the lazy value is forced,
                // and it must be an OkHttpClient.Builder.
                clientBuilder ?: (jsonLazy.value as OkHttpClient.Builder)
            }
        }
        6 -> {
            (target as MutableState<Boolean>).value = false
            Unit
        }
        7 -> {
            (target as NavDeepLink).run {
                // One entry (parameter regex, argument names) is built per query parameter name of
                // the URI pattern. The map stays empty when the pattern has no query.
                val matcherMap = mutableMapOf<String, Pair<String, List<String>>>()
                if (CallbackAction(this, 7).invoke() as Boolean) {
                    val uri = Uri.parse(uriPattern!!)
                    uri.queryParameterNames.forEach { paramName ->
                        val argRegex = StringBuilder()
                        val queryParams = uri.getQueryParameters(paramName)
                        // A name repeated in the query throws IllegalArgumentException rather than
                        // being matched ambiguously.
                        require(queryParams.size <= 1) {
                            "Query parameter $paramName must only be present once " +
                                "in $uriPattern. To support repeated query parameters, use an " +
                                "array type for your argument and the pattern provided " +
                                "in your URI will be used to parse each query parameter " +
                                "instance."
                        }
                        var queryParam = queryParams.firstOrNull()
                        // A parameter with no value, such as "?id", uses its own name as the
                        // pattern.
                        if (queryParam == null) {
                            queryParam = paramName
                        }
                        val matcher = Regex("\\{(.+?)\\}").find(queryParam)
                        val names = ArrayList<String>()
                        var appendPos = 0
                        var match = matcher
                        // Each {name} match adds name to names in order of appearance.
                        // The regex is built as: quoted literal text between matches, then one
                        // group per match. For two matches with a literal between them, that gives
                        // group, quoted literal, group, then the end anchor.
                        while (match != null) {
                            val name = match.groups[1]!!
                            names.add(name.value)
                            // Build the argument regex to help with parsing the argument
                            // Use Pattern.quote() to treat the input string as a literal,
                            // and avoid interpreting it as a regex pattern
                            val found = match.range.first
                            // Initially, the substring previous to the match
                            if (found > appendPos) {
                                argRegex.append(
                                    Pattern.quote(queryParam.substring(appendPos, found))
                                )
                            }
                            // Now append a regex group for this argument
                            argRegex.append("([\\s\\S]+?)?")
                            // Continue right after the end of the match
                            appendPos = match.range.last + 1
                            match = match.next()
                        }
                        // Finally, remaining substring after the last arg match
                        if (appendPos < queryParam.length) {
                            argRegex.append(Pattern.quote(queryParam.substring(appendPos)))
                        }
                        // Anchoring the end stops extra text after the last literal from matching.
                        argRegex.append("$")
                        // A ".*" wildcard stays a wildcard inside the quoted text.
                        var paramRegex = argRegex.toString()
                        if (paramRegex.contains("\\Q") && paramRegex.contains("\\E")) {
                            paramRegex = paramRegex.replace(".*", "\\E.*\\Q")
                        } else if (paramRegex.contains("\\.\\*")) {
                            paramRegex = paramRegex.replace("\\.\\*", ".*")
                        }
                        matcherMap[paramName] = Pair(paramRegex, names)
                    }
                }
                matcherMap
            }
        }
        8 -> {
            // The fragment's NavController, created and restored from its saved state on first use.
            (target as NavHostFragment).navController
        }
        else -> {
            DashboardFragment.onViewAllGamesClicked(target as DashboardFragment)
        }
    }
}
