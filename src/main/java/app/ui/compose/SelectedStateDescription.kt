/*
 * Semantics block that marks a node as selected or not and gives accessibility services the
 * matching state description text.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

class SelectedStateDescription(
    private val selected: Boolean,
    private val selectedDescription: String,
    private val unselectedDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.selected = selected
        // The description follows the same flag, so the two never disagree.
        p1.stateDescription = if (selected) selectedDescription else unselectedDescription
    }
}
