/*
 * Sets a semantics receiver's screen-reader description to a sentence with the chance count, which
 * is formatted by CurrencyFormatter.formatPrecise from a BigDecimal of the count.
 */
package rewards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.helpers.CurrencyFormatter
import java.math.BigDecimal

public final class ChancesSemanticsLambda(private val chances: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription =
            "You have " + CurrencyFormatter.formatPrecise(BigDecimal(chances)) + " entered chances to win"
    }
}
