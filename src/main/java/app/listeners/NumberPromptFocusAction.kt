/*
 * Moves focus to the prompt cell at an adapter index, or hides the keyboard when no such cell
 * exists.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import app.helpers.hideKeyboard
import com.va.lottery.view.numbersprompt.NumberPromptView

class NumberPromptFocusAction(@JvmField val promptList: NumberPromptView) : (View, Int, Boolean) -> Unit {

  override fun invoke(p1: View, p2: Int, p3: Boolean) {
    var index = p2
    // With 6 items, index 6 fails this check, and with p3 true nothing else happens.
    if (index < (promptList.adapter?.itemCount ?: 0) && index >= 0) {
      promptList.findViewHolderForAdapterPosition(index)?.itemView?.run {
        requestFocus()
        if (p3) {
          (this as? EditText)?.run {
            if (selectionStart != -1 && selectionEnd != -1) {
              text.replace(selectionStart, selectionEnd, "")
            }
          }
        }
      }
    } else if (!p3) {
      hideKeyboard(p1)
    }
  }
}
