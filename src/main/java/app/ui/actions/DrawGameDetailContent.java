package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.function.Function2;
import app.function.NoArgFunction;
import app.lang.Unit;

import com.va.lottery.feature.games.draws.DrawGameDetailUiModel;
import com.va.lottery.feature.games.draws.DrawGameDetailsBottomContentKt;

import java.util.Date;

/**
 * Forwards the stored model, date and three actions to DrawGameDetailBottomContent when the
 * composer calls it.
 */
public final class DrawGameDetailContent implements Function2 {
    public final DrawGameDetailUiModel model;
    public final Date date;
    public final NoArgFunction firstAction;
    public final NoArgFunction secondAction;
    public final NoArgFunction thirdAction;
    public final int changed;

    public DrawGameDetailContent(DrawGameDetailUiModel drawGameDetailUiModel, Date date, NoArgFunction noArgFunction, NoArgFunction noArgFunction2, NoArgFunction noArgFunction3, int i) {
        this.model = drawGameDetailUiModel;
        this.date = date;
        this.firstAction = noArgFunction;
        this.secondAction = noArgFunction2;
        this.thirdAction = noArgFunction3;
        this.changed = i;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.changed;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored changed flags before they are updated for the recompose
        // scope.
        DrawGameDetailsBottomContentKt.DrawGameDetailBottomContent(this.model, this.date, this.firstAction, this.secondAction, this.thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
