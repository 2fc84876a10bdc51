/*
 * Composable body that reads the current float from a State and hands it, with the composer, to a
 * wrapped three-argument content lambda. Because progress is read inside this body, a change to
 * that state reruns the content with the new value.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedContentComposable implements Function2 {
    public final Function3<Float, Composer, Integer, Unit> content;
    public final State<Float> progress;

    public AnimatedContentComposable(Function3<? super Float, ? super Composer, ? super Integer, Unit> function, State<Float> function3) {
        this.content = (Function3<Float, Composer, Integer, Unit>) function;
        this.progress = function3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the low two bits of changed equal 2 and the composer reports it may skip, the
        // earlier output is kept and neither the state nor the content is touched.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-823623594, changed, -1, "com.va.lottery.view.header.compose.LotteryTopAppBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LotteryTopAppBar.kt:344)");
            }
            Function3 function = this.content;
            Object value = this.progress.getValue();
            // The content receives 0 as its changed bits, so it gets no hints and compares the
            // value itself.
            Integer num = 0;
            function.invoke(value, composer, num);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
