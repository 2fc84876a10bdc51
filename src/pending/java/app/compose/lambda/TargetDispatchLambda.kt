/*
 * Dispatches one callback over nine kinds, with target1 fixed at construction and the argument
 * supplied at call time. Some kinds change state directly: a graphics layer's Y rotation and
 * camera distance from an Animatable, an int state, or field g of target1. Kind 7 tests a
 * navigation destination, and kinds 1, 3, 4 and 6 forward to fragment or helper methods and return
 * their results. Kind 2 also brightens the screen and returns a disposer built from the activity.
 */
package app.compose.lambda

import android.app.Activity
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import app.lottery.selection.AlertDialogModel
import app.sqlite.SupportDatabase
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import com.va.lottery.feature.loyalty.ActivityFlagDisposer
import com.va.lottery.feature.more.GamingControlsFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.utils.setScreenBrightnessAnimated
import androidx.navigation.NavDestination

/**
 * kind selects the behaviour. The type of target1 and of the invoke argument depends on kind, and
 * kinds 0, 5 and 8 or above return Unit.
 */
class TargetDispatchLambda (
    private val target1: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?) : Any? {
        when (kind) {
            0 -> {
                val scope = target as GraphicsLayerScope
                val rotation = target1 as Animatable<Float, AnimationVector1D>
                scope.rotationY = rotation.value
                // Camera distance is scaled by density so the perspective depth matches across
                // screens; at density 2.0 it is 24.
                scope.cameraDistance = 12.0f * scope.density
            }
            1 -> return (VSportsGameDetailFragment.setLoadingVisible((target1 as VSportsGameDetailFragment), (target as Boolean)))
            2 -> {
                // A null activity is allowed. The brightness change is skipped, but a disposer
                // holding null is still returned.
                val activity = target1 as Activity?
                if (activity != null) {
                    activity.setScreenBrightnessAnimated(true)
                }
                return ActivityFlagDisposer(activity)
            }
            3 -> return (GamingControlsFragment.selfExclusionsLoginCallback((target1 as GamingControlsFragment), (target as Boolean)))
            4 -> return (CreateZenvodexTabletFragment.showConfirmDialog((target1 as CreateZenvodexTabletFragment), (target as AlertDialogModel)))
            // Stores the Int argument in the int state; a non-Int argument throws at the cast.
            5 -> (target1 as MutableIntState).intValue = target as Int
            6 -> return (AndroidViewBindingKt.f((target1 as Function1<Any?, Any?>), target as View))
            7 -> {
                val destination = target as NavDestination
                // Returns true when the destination's id is absent from target1's m.
                return !(target1 as androidx.navigation.internal.j_2).m.containsKey(destination.id)
            }
            else -> {
                (target1 as androidx.room.m_2).g = (target as SupportDatabase)
            }
        }
        return Unit
    }
}
