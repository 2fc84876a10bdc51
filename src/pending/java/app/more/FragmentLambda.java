/*
 * Single-argument function whose kind picks one of three callbacks. It casts both the argument and
 * the three stored objects to the types that callback expects. The meaning of each slot changes
 * with kind: for kind 2 the fragment field holds a List and the extra field holds the
 * WinningNumbersFragment.
 */
package app.more;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import app.ui.actions.ClickActions;

import com.va.lottery.feature.more.AppSettingsFragment;
import com.va.lottery.feature.more.BiometricsToggleStatus;
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment;

import java.util.List;

public final class FragmentLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object fragment;
    public final Object state;
    public final Object extra;

    public FragmentLambda(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.fragment = obj;
        this.state = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 pairs an AppSettingsFragment with its toggle listener and click actions to
            // bind a new biometrics status.
            case 0:
                BiometricsToggleStatus toggleStatus = (BiometricsToggleStatus) obj;
                return AppSettingsFragment.bindToggleStatus((AppSettingsFragment) this.fragment, (AppSettingsToggleListener) this.state, (ClickActions) this.extra, toggleStatus);
            // Kind 1 hands the lifecycle owner, the event and the state, together with the effect
            // scope, to a helper and returns its result.
            case 1:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                return LifecycleEffectKt.c((LifecycleOwner) this.fragment, (Lifecycle.Event) this.state, (State) this.extra, effectScope);
            default:
                LazyListScope listScope = (LazyListScope) obj;
                return WinningNumbersFragment.buildWinningNumberItems((List) this.fragment, (kotlin.jvm.functions.Function1) this.state, (WinningNumbersFragment) this.extra, listScope);
        }
    }
}
