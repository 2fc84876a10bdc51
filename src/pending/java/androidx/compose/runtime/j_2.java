/*
 * Single-argument callback holding two captured values and dispatched by kind. Kind 0 reports a
 * Throwable to Recomposer.c together with a stored reason. Kind 1 resets a MutableState and
 * notifies a Function1. Kind 2 asks ElbeTraFragment whether a sheet value change is allowed. Any
 * other kind passes a Boolean result to PriroNiaFragment.onScannerModeResult.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetValue;

import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment;

import kotlin.Unit;

public final class j_2 implements Function1 {

    public final Object first;

    public final Object second;

    public final int kind;

    /**
     * Kind comes first here; first and second must match the casts of the chosen branch, or invoke
     * throws ClassCastException.
     */
    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        int operation = this.kind;
        Object fieldOne = this.first;
        Object fieldTwo = this.second;

        switch (operation) {
            case 0:
                Recomposer recomposer = (Recomposer) fieldOne;
                Throwable reason = (Throwable) fieldTwo;

                return Recomposer.c(recomposer, reason, (Throwable) object);

            // The argument's value is ignored; getClass only makes a null argument throw. The
            // MutableState is set to false before the Function1 receives true, so any read of that
            // state inside the callback sees false.
            case 1:
                ((Boolean) object).getClass();

                Boolean expandedValue = Boolean.FALSE;
                ((MutableState) fieldTwo).setValue(expandedValue);

                Boolean isExpanding = Boolean.TRUE;
                ((Function1) fieldOne).invoke(isExpanding);

                return Unit.INSTANCE;

            case 2:
                State sheetState = (State) fieldOne;
                MutableState showDialog = (MutableState) fieldTwo;

                return ElbeTraFragment.shouldConfirmSheetChange(sheetState, showDialog, (SheetValue) object);

            default:
                PriroNiaFragment fragment = (PriroNiaFragment) fieldOne;
                PriroNiaFragment.ScannerMode mode = (PriroNiaFragment.ScannerMode) fieldTwo;

                return PriroNiaFragment.onScannerModeResult(fragment, mode, (Boolean) object);
        }
    }
}
