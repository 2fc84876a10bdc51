package app.loyalty.compose

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import com.va.lottery.model.ChallengeSurveyApiModel

// Callback that writes into a MutableState: kind 0 marks the image as loading,
// any other kind stores the received survey model.
class StateSetterCallback(
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any painter state other than Loading, so
                // this callback only accepts loading updates and never writes false.
                value as AsyncImagePainter.State.Loading
                (state as MutableState<Boolean>).value = true
            }

            else -> (state as MutableState<ChallengeSurveyApiModel?>).value =
                value as ChallengeSurveyApiModel?
        }
    }
}
