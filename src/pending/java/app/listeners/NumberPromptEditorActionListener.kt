/*
 * Moves focus to the prompt cell after the holder's cursor position when an editor action fires,
 * and always reports the action as handled.
 */
package app.listeners

import android.view.KeyEvent
import android.widget.TextView
import com.va.lottery.view.numbersprompt.NumberPromptViewHolder

class NumberPromptEditorActionListener(@JvmField val holder: NumberPromptViewHolder) : TextView.OnEditorActionListener {

  override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = true.apply {
    holder.cursorPosition?.let { cursorPosition ->
      holder.focusOnPromptListener(view!!, cursorPosition + 1, false)
    }
  }
}
