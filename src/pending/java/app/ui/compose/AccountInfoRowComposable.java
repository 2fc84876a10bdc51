/*
 * Composable body that draws one icon, tinted with ColorPalette.paletteColor15 and labelled with
 * the captured content description. It reuses the earlier output when Compose allows skipping.
 * Otherwise it loads the drawable through painterResource and passes it to the Material 3 Icon.
 */
package app.ui.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountInfoRowComposable implements Function2 {
    /**
     * Accessibility text for the icon, passed as the Icon's second argument.
     */
    public final String contentDescription;

    public AccountInfoRowComposable(String str) {
        this.contentDescription = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer aRow = (Composer) p1;
        int modifier = ((Number) p2).intValue();
        // When the low two bits equal 2 and the composer is skipping, the icon is not drawn again.
        if ((modifier & 3) == 2 && aRow.getSkipping()) {
            aRow.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1635128399, modifier, -1, "com.va.lottery.view.header.compose.AccountInfoRow.<anonymous>.<anonymous> (LotteryTopAppBar.kt:544)");
            }
            Painter icon = PainterResources_androidKt.painterResource(2131231007, aRow, 6);
            String toShow = this.contentDescription;
            long paletteColor15 = ColorPalette.paletteColor15;
            // The null modifier lets Icon use its default. The two trailing ints are the changed
            // bits and default mask for this call.
            IconKt.Icon_ww6aTOc_3(icon, toShow, null, paletteColor15, aRow, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
