/*
 * Packs one of three no-argument actions into a single Function0, choosing the behaviour by the id
 * given at construction and casting target and argument to the types that branch expects.
 */
package app.ui.actions;

import android.app.Dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.loyalty.RedeemPointsCardType;

public final class DrawGameDialogAction implements Function0 {
    public final int id;
    public final Object target;
    public final Object argument;

    public DrawGameDialogAction(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                DrawGameDetailFragment fragment = (DrawGameDetailFragment) this.target;
                Dialog dialog = fragment.getDialog();
                // getDialog can return null, so onDismiss is only called when a dialog exists; the
                // state flag is reset to false either way.
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                }
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // The flag is set to false before the callback runs, so the callback already sees it
            // cleared.
            case 1:
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((RedeemPointsCardType) this.argument);
                return Unit.INSTANCE;
        }
    }
}
