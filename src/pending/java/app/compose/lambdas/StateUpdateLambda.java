/*
 * One-argument callback with two behaviours chosen by kind. Kind 0 stores a Boolean into the
 * shared state; every other kind passes that state and an image error to onImageErrorFlag.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.va.lottery.compose.detail.DetailBackgroundHeaderKt;

public final class StateUpdateLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        switch (this.kind) {
            case 0:
                Boolean updatedResponsible = (Boolean) error;
                updatedResponsible.booleanValue();
                this.state.setValue(updatedResponsible);
                return Unit.INSTANCE;
            default:
                // Returns the result of onImageErrorFlag. The argument must be an
                // AsyncImagePainter.State.Error, or the cast throws.
                return DetailBackgroundHeaderKt.onImageErrorFlag(this.state, (AsyncImagePainter.State.Error) error);
        }
    }
}
