/*
 * Dispatches one argument to one of five operations chosen by kind. Kind 0 marks a semantics
 * receiver as a heading, kind 1 returns a fixed offset, and the rest hand the argument to helpers
 * in SaversKt, FontFamilyResolverImpl or FeatureFlagRepositoryImpl.
 */
package games.base.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.IntOffset
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl

/** Single-argument callback shared by several call sites; [kind] selects the behaviour. */
class ComposeSemanticsLambda(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to its own type, so a mismatched argument throws ClassCastException.
     * Any kind above 3 takes the remote config branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            // Ignores p1.
            1 -> IntOffset(-100, -50)
            2 -> SaversKt.C(p1)
            3 -> FontFamilyResolverImpl.c(p1 as TypefaceResult.Immutable)
            else -> FeatureFlagRepositoryImpl.configureRemoteConfigSettings(p1 as FirebaseRemoteConfigSettings.Builder)
        }
    }
}
