/*
 * Function0 selected by an int at construction. invoke switches on that int on every call, so each
 * call recomputes its result and builds fresh objects in the cases that construct one.
 */
package app.bundle;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelStoreOwner;

import com.va.lottery.data.domain.game.DrawType;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPageContent;

import app.defaults.DefaultInstance;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.locals.LocalStoreOwner;
import app.network.MoshiFactory;
import app.values.ContainedValue;
import app.values.ValueContainer;

/**
 * One Function0 whose result depends on kind, fixed at construction; kinds 0 to 4 each yield a
 * different object.
 */
public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new ValueContainer around the shared ContainedValue.INSTANCE on each
                // call.
                return new ValueContainer<>(ContainedValue.INSTANCE);
            case 1:
                // Returns the entry count boxed as an Integer.
                return LoyaltyOrientationPageContent.ENTRIES.size();
            case 2:
                // Calls build on the shared Moshi builder each time, so each invoke yields a
                // separate Moshi instance.
                return MoshiFactory.moshiBuilder.build();
            case 3:
                DrawType.Companion companion = DrawType.Companion;
                return DefaultInstance.INSTANCE;
            case 4:
                ProvidableCompositionLocal<ViewModelStoreOwner> providableCompositionLocal = LocalStoreOwner.localViewModelStoreOwner;
                return null;
            default:
                // Any kind outside 0 to 4, negatives included, yields Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
