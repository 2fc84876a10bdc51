/*
 * Wraps a one-argument function. With kind 0 it feeds a Boolean value, together with the function,
 * to BaseDetailFragment.handleBooleanResult; with any other kind it passes a UiEvent straight to
 * the function and returns Unit.
 */
package app.di4

import com.va.lottery.BaseDetailFragment

import events.UiEvent

public class FunctionAdapter(
  public val delegate: (Any?) -> Any?,
  public val kind: Int,
) : (Any?) -> Any? {
  // kind selects which callback shape this instance adapts.
  public override fun invoke(value: Any?): Any? {
    when (this.kind) {
      0 -> return BaseDetailFragment.handleBooleanResult(this.delegate, value as Boolean)
      else -> {
        val event = value as UiEvent
        this.delegate.invoke(event)
        return Unit
      }
    }
  }
}
