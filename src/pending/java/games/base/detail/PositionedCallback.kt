/*
 * Dispatches one argument to one of four behaviours chosen by kind, and each behaviour reads
 * source, primary and secondary as different types. Kind 0 stores a laid-out element's centre x
 * and top edge in two float states. Kind 1 acts on a selected survey tile. Kind 2 forwards to a
 * lifecycle effect helper. Any other kind records a measured height in dp, but only once.
 */
package games.base.detail

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.u
import com.va.lottery.model.ChallengeSurveyApiModel
import earnpoints.ChallengeSurvey
import earnpoints.EarnPointsChallengeTile
import earnpoints.EarnPointsUiState
import earnpoints.SurveyChallengeTile

/**
 * Single-argument callback shared by several call sites; [kind] selects which behaviour runs
 * and how [source], [primary] and [secondary] are interpreted.
 */
class PositionedCallback(
    private val source: Any?,
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val topLeft = coordinates.positionInParent()
                val centerX = coordinates.size.width / 2f + topLeft.x
                // This reduces to topLeft.y: a 40-pixel-high item at y 100 gives 100 + 20 - 20 =
                // 100.
                val offsetY = coordinates.size.height / 2f + topLeft.y - coordinates.size.height * 0.5f
                (primary as MutableFloatState).floatValue = centerX
                (secondary as MutableFloatState).floatValue = offsetY
                return Unit
            }
            1 -> {
                val selectedChallenge = p1 as EarnPointsChallengeTile
                // Tiles that are not surveys do nothing.
                val surveyTile = selectedChallenge as? SurveyChallengeTile
                if (surveyTile != null) {
                    // The first survey whose id matches tileId is used; when none matches, nothing
                    // happens.
                    val survey = (source as EarnPointsUiState).surveyList.firstOrNull { it.id == surveyTile.tileId }
                    if (survey != null) {
                        // A complete survey passes its API model to the primary callback, while a
                        // fragment survey only sets the secondary flag to true.
                        when (survey) {
                            is ChallengeSurvey.CompleteSurvey ->
                                (primary as (ChallengeSurveyApiModel) -> Unit).invoke(survey.survey)
                            is ChallengeSurvey.FragmentSurvey ->
                                (secondary as MutableState<Boolean>).value = true
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val scope = p1 as DisposableEffectScope
                // Returns whatever the helper returns, whereas the other kinds return Unit.
                return LifecycleEffectKt.s(
                    source as u,
                    primary as LifecycleResumePauseEffectScope,
                    secondary as (Any?) -> Any?,
                    scope
                )
            }
            else -> {
                // The pixel height is converted to dp using source as the Density.
                val size = p1 as IntSize
                // Capture the measured height only once, while the stored height is still zero.
                if ((primary as MutableState<Dp>).value == 0.dp) {
                    (secondary as MutableState<Dp>).value = with(source as Density) { size.height.toDp() }
                }
                return Unit
            }
        }
    }
}
