/*
 * Function2 that, given a Composer, calls the draw game bottom content composable again with the
 * model, date and three actions it captured.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.va.lottery.feature.games.draws.DrawGameDetailUiModel;
import com.va.lottery.feature.games.draws.DrawGameDetailsBottomContentKt;

import java.util.Date;

public final class DrawGameDetailContent implements Function2 {
    public final DrawGameDetailUiModel model;
    public final Date date;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * Changed flags recorded when this lambda was built; the int passed to invoke does not feed
     * into them.
     */
    public final int changed;

    public DrawGameDetailContent(DrawGameDetailUiModel drawGameDetailUiModel, Date date, Function0 noArgFunction, Function0 noArgFunction2, Function0 noArgFunction3, int i) {
        this.model = drawGameDetailUiModel;
        this.date = date;
        this.firstAction = noArgFunction;
        this.secondAction = noArgFunction2;
        this.thirdAction = noArgFunction3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.changed;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags; for example 6
        // becomes 7.
        DrawGameDetailsBottomContentKt.DrawGameDetailBottomContent(this.model, this.date, this.firstAction, this.secondAction, this.thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
