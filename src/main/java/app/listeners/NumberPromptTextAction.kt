package app.listeners

import android.view.View
import com.va.lottery.view.numbersprompt.NumberPromptAdapter

/**
 * inputType chooses the behaviour: 0 handles a prompt cell's text change.
 */
class NumberPromptTextAction(@JvmField val recipient: Any, @JvmField val inputType: Int) : (Any?, Any?, Any?) -> Any? {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (inputType) {
    0 -> {
      val view = p1 as View
      var index = p2 as Int
      val text = p3 as String
      val adapter = recipient as NumberPromptAdapter
      // Setting the same text again is skipped, so onNumbersChanged and the focus move fire only
      // on a real change.
      if (adapter.numbers[index] != text) {
        adapter.numbers[index] = text

        val onNumbersChanged = adapter.onNumbersChanged
        // Entries before inputLength and from inputLength on, numeric text normalised through Int
        val localList = adapter.numbers.filterIndexed { i: Int, s: String -> i < adapter.inputLength }.map { it.toIntOrNull()?.toString() ?: it }
        // For example "07" becomes "7", and "ab" is kept as is.
        val lotteryList = adapter.numbers.filterIndexed { i: Int, s: String -> i >= adapter.inputLength }.map { it.toIntOrNull()?.toString() ?: it }
        onNumbersChanged(localList, lotteryList)
        // Once the text reaches adapter.inputType characters, focus moves on to the next index.
        if (text.length >= adapter.inputType) {
          index++
          adapter.eventListener(view, index, false)
        }
      }
      Unit
    }
    // Compose text's own locale lambda merged into this class: only the library makes it.
    else -> throw UnsupportedOperationException("locale of $recipient")
  }
}
