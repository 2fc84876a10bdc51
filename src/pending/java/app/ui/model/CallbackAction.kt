/*
 * Wraps a target object and an integer kind into a no-argument function. Each call casts the
 * target to the type that kind expects and runs one action. It returns Unit for side effects, or
 * the value it reads or builds. A target of the wrong type for its kind fails with
 * ClassCastException, and any kind outside 0 to 7 runs the else branch.
 */
package app.ui.model

import androidx.compose.runtime.MutableFloatState
import androidx.navigation.NavDeepLink
import app.network.ApiClient
import app.ui.decoration.SpacingDecoration
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.more.ContactUsFragment
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import games.base.detail.GameDetailAction
import retrofit2.Retrofit

class CallbackAction(
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as InstantsGameDetailFragment).playGame(auto = false)
                Unit
            }
            1 -> {
                val state = target as MutableFloatState
                state.floatValue
            }
            2 -> {
                val decoration = target as SpacingDecoration
                // Copies the decoration's horizontalDecoration and skipLastRow into a new
                // GridSpacing config on each call.
                SpacingDecoration.SpacingConfig.GridSpacing(
                    decoration.horizontalDecoration,
                    decoration.skipLastRow
                )
            }
            3 -> {
                val onAction = target as (GameDetailAction) -> Unit
                onAction.invoke(GameDetailAction.Default)
                Unit
            }
            4 -> {
                val fragment = target as ContactUsFragment
                fragment.openContactPage()
            }
            5 -> {
                // Returns an unbuilt builder, so the caller must still call build(). It carries
                // the client's base URL and its factories, added in list order. Retrofit consults
                // factories in the order they were registered, so the order of these lists decides
                // which factory handles a type.
                val builder = Retrofit.Builder()
                val apiClient = target as ApiClient
                builder.baseUrl(apiClient.baseUrl)
                apiClient.callAdapterFactories.forEach {
                    builder.addCallAdapterFactory(it)
                }
                apiClient.converterFactories.forEach {
                    builder.addConverterFactory(it)
                }
                builder
            }
            6 -> {
                val fragment = target as ElbeTraFragment
                fragment.viewModel.cleanSurveyResponseList()
                Unit
            }
            7 -> {
                val pattern = (target as NavDeepLink).uriPattern
                // A null pattern yields false without matching: true when the pattern has a query.
                pattern != null && Regex("^[^?#]+\\?([^#]*).*").matches(pattern)
            }
            else -> {
                val fragment = target as WinningNumbersHistoryFragment
                // Screen analytics are sent before the history list is updated.
                fragment.viewModel.sendScreenAnalytics()
                fragment.viewModel.updateHistoryList()
                Unit
            }
        }
    }
}
