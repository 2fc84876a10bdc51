/*
 * Runs one of two click handlers chosen by kind. Kind 0 logs a link tap on the top app bar view
 * model and then opens the ShoppingCart widget. Any other kind resets the punchcard activation
 * status and clears a boolean state.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel;
import npi.NpiUtilsKt;

public final class EarnPointsLinkOrPunchcardResetAction implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    /**
     * Must be a LotteryTopAppBarViewModel for kind 0 and an EarnPointsViewModel otherwise, or the
     * cast throws ClassCastException.
     */
    public final ViewModel target;

    /**
     * A String passed to the tap log for kind 0, and a MutableState set to false for other kinds.
     */
    public final Object state;

    public EarnPointsLinkOrPunchcardResetAction(ViewModel target, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((LotteryTopAppBarViewModel) this.target).logLinkTappedEvent((String) this.state);
                // Runs only after the tap is logged, with false and two nulls passed as fixed
                // arguments.
                NpiUtilsKt.openWidget2("ShoppingCart", false, null, null);
                return Unit.INSTANCE;
            // The view model is reset before the state is set to false, so the state change
            // follows the reset.
            default:
                ((EarnPointsViewModel) this.target).resetPunchcardActivationStatus();
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
