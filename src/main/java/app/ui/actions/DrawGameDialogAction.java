package app.ui.actions;

import android.app.Dialog;

import androidx.compose.runtime.MutableState;

import app.function.Function1;
import app.function.NoArgFunction;
import app.lang.Unit;

import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.loyalty.RedeemPointsCardType;

/**
 * id picks the action that runs and the types that target and argument are cast to.
 */
public final class DrawGameDialogAction implements NoArgFunction {
    public final int id;
    public final Object target;
    public final Object argument;

    public DrawGameDialogAction(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // app.function.NoArgFunction
    public final Object invoke() {
        switch (this.id) {
            // The fragment dismisses its dialog only if it has one; the state flag is cleared in
            // both cases.
            case 0: {
                DrawGameDetailFragment fragment = (DrawGameDetailFragment) this.target;
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                }
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Clears the state flag before running the target, so the target already sees it
            // false.
            case 1:
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                ((NoArgFunction) this.target).invoke();
                return Unit.INSTANCE;
            // Any id other than 0 or 1 passes the argument to target as a RedeemPointsCardType.
            default:
                ((Function1) this.target).invoke((RedeemPointsCardType) this.argument);
                return Unit.INSTANCE;
        }
    }
}
