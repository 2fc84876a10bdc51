/*
 * Wraps several unrelated one-argument callbacks in one function object: the constructor fixes a
 * payload and a case number, and each call casts the argument and the payload to the types that
 * case needs, then runs it. A payload or argument of the wrong type for the chosen kind fails with
 * a cast exception only when the function is invoked.
 */
package actions

import android.os.Bundle
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.fragment.findNavController
import app.helpers.navigateSafely
import com.va.lottery.data.domain.game.DrawGameSearchResults
import com.va.lottery.feature.pelmeren.PelmerenFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexPhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment
import winning.navigation.ToSearchResultsAction

class DispatchLambda(
    val payload: Any,   // object the selected case works on
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Cases 0, 1 and the last case return Unit; cases 2 to 5 return whatever the called method
        // returns; case 6 returns a Boolean.
        return when (kind) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = payload as String
                Unit
            }
            1 -> {
                val scope = p1 as DrawScope
                val painter = payload as Painter
                val src = painter.intrinsicSize
                val dst = scope.size
                // Uses the smaller ratio so the painter fits inside the scope and keeps its aspect
                // ratio. For example, a 100x50 painter in a 200x200 scope gets scale min(2, 4) =
                // 2, is drawn at 200x100, and is offset by dx = 0 and dy = 50 to centre it.
                val scale = minOf(dst.width / src.width, dst.height / src.height)
                val drawnW = src.width * scale
                val drawnH = src.height * scale
                val dx = (dst.width - drawnW) / 2f
                val dy = (dst.height - drawnH) / 2f
                scope.drawContext.transform.translate(dx, dy)
                with(painter) { scope.draw(Size(drawnW, drawnH)) }
                // Undoes the translation so that any later drawing in the same scope is not
                // shifted.
                scope.drawContext.transform.translate(-dx, -dy)
                Unit
            }
            2 -> (payload as PelmerenFragment).updateZenvodexOptions(p1 as List<String>)
            3 -> (payload as CreateZenvodexPhoneFragment).updateWagerOptions(p1 as List<String>)
            4 -> (payload as CreateZenvodexTabletFragment).updatePlaySizeOptions(p1 as List<String>)
            5 -> Recomposer.a(payload as ControlledComposition, p1)
            // Returns true when the bundle lacks the key given as the argument.
            6 -> !(payload as Bundle).containsKey(p1 as String)
            else -> {
                // The argument may be null by type, but the `!!` further down throws if no results
                // were passed.
                val searchResults = p1 as DrawGameSearchResults?
                val frag = payload as WinningNumbersSearchFragment
                frag.viewModel.clearSearchTerms()
                frag.binding.run {
                    // Replaces every entry with the same marker while keeping the list length,
                    // then asks the adapter to redraw all of its rows.
                    frag.binding.ballsPrompt.adapter?.let {
                        it.numbers = List(it.numbers.size) { "%CLEAR%" }
                        it.notifyDataSetChanged()
                    }
                    frag.binding.closeButtonImg.setText("")
                    frag.prompts = emptyList()
                    frag.needFocus = true
                }
                // The action is built only after the search terms, prompts and ball entries have
                // been cleared.
                val action = ToSearchResultsAction(frag.viewModel.drawGame, searchResults!!)
                frag.findNavController().navigateSafely(action)
                Unit
            }
        }
    }
}
