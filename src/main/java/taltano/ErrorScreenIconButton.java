/*
 * Provides the icon-button content lambda for the error screen. It either skips its group or
 * builds a remembered click action around onClick and hands it to Material3 IconButton, together
 * with the shared content lambda held in ErrorScreenSingletons.iconButtonContent. The remembered
 * wrapper keeps the same action instance across recompositions until onClick itself changes.
 */
package taltano;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class ErrorScreenIconButton implements Function2 {

    public final Function0<Unit> onClick;

    public ErrorScreenIconButton(Function0<Unit> noArgFunction) {
        this.onClick = noArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The group is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. For example, flags 2 with skipping on skip the group, while flags 3
        // always compose.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are emitted only while a trace is in progress, and the end event
            // mirrors the start event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(609261697, changed, -1, "com.va.lottery.view.errors.compose.ErrorScreen.<anonymous>.<anonymous>.<anonymous> (ErrorScreen.kt:48)");
            }
            // The replace group brackets the remembered slot, so the rememberedValue and
            // updateRememberedValue calls read and write the same slot.
            composer.startReplaceGroup(-554847279);
            Function0<Unit> noArgFunction = this.onClick;
            boolean zChanged = composer.changed(noArgFunction);
            Object objRememberedValue = composer.rememberedValue();
            // A new NoArgActionInvoker is built only when composer.changed reports a different
            // onClick or the slot is still empty; otherwise the cached wrapper is reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new NoArgActionInvoker(0, noArgFunction);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 rememberedAction = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            // Only the click action and the content lambda are supplied; the other IconButton
            // parameters are passed as null or false.
            IconButtonKt.IconButton(rememberedAction, null, false, null, null, (Function2) ErrorScreenSingletons.iconButtonContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
