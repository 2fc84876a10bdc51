/*
 * A function object with two behaviours, picked by kind at construction. Kind 0 wraps a text
 * question. A string no longer than the question's maxNumberOfChar becomes a response item and
 * goes to the callback; with a limit of 5, "hello" passes and "hello!" is dropped. Kind 1 sends
 * one value to two callbacks, parent first.
 */
package app.survey

import com.va.lottery.model.SurveyResponseItemApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel

@Suppress("UNCHECKED_CAST")
class SurveyResponseMapper private constructor(
    private val kind: Int,
    private val function: Function1<Any?, *>,
    private val context: Any?
) : Function1<Any?, Unit> {
    constructor(question: SurveyQuestion.TextQuestion, onItemChanged: Function1<SurveyResponseItemApiModel, Unit>) : this(0, onItemChanged as Function1<Any?, *>, question)

    constructor(parent: Function1<Any?, Unit>, child: Function1<Any?, Unit>) : this(1, parent, child)

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // If the argument is null or not a String, the cast throws here and nothing is
                // forwarded.
                val length = (any as String).length
                val question = context as SurveyQuestion.TextQuestion
                if (length <= question.maxNumberOfChar) {
                    SurveyResponseItemValueApiModel.create(any)?.let {
                        val item = SurveyResponseItemApiModel(
                            question.id,
                            it
                        )
                        function.invoke(item)
                    }
                }
            }
            else -> {
                // Forwards the value to both observers
                function.invoke(any)
                (context as Function1<Any?, Unit>).invoke(any)
            }
        }
    }
}
