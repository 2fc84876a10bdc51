/*
 * Compose effect cleanup: when Compose calls dispose, the held MutableState is set to false.
 */
package app.compose.content;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class StateDisposer implements DisposableEffectResult {
    public final MutableState state;

    public StateDisposer(MutableState state) {
        this.state = state;
    }

    @Override
    public final void dispose() {
        Boolean stateValue  = Boolean.FALSE;
        this.state.setValue(stateValue);
    }
}
