/*
 * Packs several unrelated single-argument functions into one class, with the behaviour picked by
 * the kind fixed at construction. Each call casts its argument to the type that branch expects, so
 * a mismatched argument throws ClassCastException, and some branches ignore the argument entirely.
 * Kinds above 7, and negative kinds, fall to the context-unwrapping branch.
 */
package app.compose.content

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.IntOffset
import app.db.sqlite.SqlCursor
import com.facebook.shimmer.ShimmerFrameLayout
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.feature.rewards.RewardsState
import earnpoints.EarnPointsUiState

class ContentLambda(private val kind: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // The argument is ignored. The enter transition slides in from a full width to the
            // right over 700 ms, with a 550 ms fade and a 450 ms scale from 0.6. The exit slides a
            // full width left while fading and shrinking to 0.6, all over 550 ms.
            0 -> {
                (slideInHorizontally(
                    animationSpec = tween(700),
                    initialOffsetX = { it }
                ) + fadeIn(tween(550))
                        + scaleIn(tween(450), initialScale = 0.6F)) togetherWith
                        (slideOutHorizontally(
                            animationSpec = tween(550),
                            targetOffsetX = { -it }
                        ) + fadeOut(tween(550))
                                + scaleOut(tween(550), targetScale = 0.6f))
            }
            1 -> {
                GridItemSpan(2)
            }
            2 -> {
                (p1 as EarnPointsUiState).copy(
                    punchcardList = listOf(),
                    surveyList = listOf(),
                    offersList = listOf(),
                    zallavexState = RewardsState.EMPTY,
                    challengesState = RewardsState.EMPTY
                )
            }
            3 -> IntOffset(-100, 100)
            4 -> FontListFontFamilyTypefaceAdapter.a(p1 as TypefaceRequest)
            5 -> {
                // Reads column 0 of each remaining row and keeps only the low 32 bits, so rows 3,
                // 3 and 4294967301 yield the set {3, 5}.
                val cursor = p1 as SqlCursor

                buildSet {
                    while (cursor.moveToNext()) {
                        add(cursor.getLong(0).toInt())
                    }
                }
            }
            6 -> (p1 as DrawInfo).closeTime
            7 -> {
                // Inflates the carousel placeholder without a parent. If the root is a shimmer
                // layout, its drawable's animator is started only when it is not already running
                // and a callback is attached.
                val viewRoot = LayoutInflater.from(p1 as Context)
                    .inflate(R.layout.item_carousel_placeholder, null, false)

                (viewRoot as? ShimmerFrameLayout)?.let { shimmerLayout ->
                    shimmerLayout.b
                        .let { drawable ->
                            drawable.animator
                                ?.takeIf { !it.isStarted }
                                ?.takeIf { drawable.callback != null }
                                ?.start()
                        }
                }
                return viewRoot
            }
            else -> {
                val context = p1 as Context
                // Unwraps one level only; a plain Context gives null.
                if (context is ContextWrapper) context.baseContext else null
            }
        }
    }
}
