/*
 * Compose restart block that calls MoreScreen again with the saved enabled flag, click and back
 * handlers and view model, drawing through the composer it is handed.
 */
package app.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.more.MoreScreenComposableKt;
import com.va.lottery.feature.more.MoreViewModel;

public final class MoreScreenLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final M4.a_2 onBack;
    public final MoreViewModel viewModel;
    public final int changed;

    public MoreScreenLambda(boolean enabled, kotlin.jvm.functions.Function1 onItemClick, M4.a_2 onBack, MoreViewModel viewModel, int changed) {
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The saved flags with their lowest bit set, passed through updateChangedFlags, replace
        // the integer argument, which is only checked for null through getClass.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MoreScreenComposableKt.MoreScreen(this.enabled, this.onItemClick, this.onBack, this.viewModel, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
