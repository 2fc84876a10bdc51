/*
 * Gives the semantics tree a spoken label stating how many chances were entered, with the count
 * formatted through CurrencyFormatter.formatPrecise.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.helpers.CurrencyFormatter
import java.math.BigDecimal

/**
 * As a class instance, one object can be remembered and handed to Modifier.semantics each
 * recomposition.
 */
class ChancesDescription(val chances: Int) :
    (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription =
            "You have ${CurrencyFormatter.formatPrecise(BigDecimal(chances))} entered chances to win"
    }
}
