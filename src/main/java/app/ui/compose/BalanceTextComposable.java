/*
 * Restart lambda that calls BalanceContainer again with the title, balance, show flag, enabled
 * flag and modifier it captured, so that container can be recomposed with the same arguments. The
 * changed int passed in is read and then ignored, and only the captured changedFlags feed the bit
 * argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceTextComposable implements Function2 {
    public final BigDecimal balance;
    public final int changedFlags;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean showBalance;
    public final String title;

    public BalanceTextComposable(String title, BigDecimal balance, boolean showBalance, boolean enabled, Modifier modifier, int changedFlags) {
        this.title = title;
        this.balance = balance;
        this.showBalance = showBalance;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest changed bit, which forces the restarted call to run.
        // updateChangedFlags then adjusts the captured bits for the new call.
        int o = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String title = this.title;
        boolean z = this.enabled;
        Modifier modifier = this.modifier;
        LotteryTopAppBarKt.BalanceContainer(title, this.balance, this.showBalance, z, modifier, composer, o);
        return Unit.INSTANCE;
    }
}
