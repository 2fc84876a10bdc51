/*
 * Applies a fixed content description to whatever semantics receiver it is invoked on, whatever
 * kind holds.
 */
package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsDescriptionSetter(
    private val description: String,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every kind sets the same content description.
        receiver.contentDescription = description
    }
}
