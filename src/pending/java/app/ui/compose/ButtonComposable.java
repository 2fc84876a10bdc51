/*
 * One composable body shared by two back-button forms, selected by kind. Kind 0 reads data as a
 * Modifier and draws a back icon with the test tag backButton, at a required 36 dp size clipped to
 * a circle. Any other kind reads data as a click callback, remembers a wrapper built from it, and
 * shows an IconButton whose content is a shared back icon. Both forms skip when Compose allows it
 * and trace only while a trace is running.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.theme.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import loyalty.ui.LoyaltyComposables;

public final class ButtonComposable implements Function2 {
    /**
     * 0 selects the icon-only form; every other value selects the IconButton form.
     */
    public final int kind;
    /**
     * A Modifier when kind is 0 and a Function0 callback otherwise; a mismatched type fails at the
     * cast.
     */
    public final Object data;

    public ButtonComposable(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer aRow = (Composer) p1;
                int modifier = ((Number) p2).intValue();
                // When the low two bits equal 2 and the composer is skipping, the icon is not
                // redrawn.
                if ((modifier & 3) == 2 && aRow.getSkipping()) {
                    aRow.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1682053708, modifier, -1, "com.va.lottery.view.header.compose.BackButton.<anonymous> (LotteryTopAppBar.kt:670)");
                    }
                    Painter icon = PainterResources_androidKt.painterResource(2131231012, aRow, 6);
                    // The content description comes from a string resource, so it follows the
                    // device locale.
                    String stringResource = StringResources_androidKt.stringResource(2132017275, aRow, 6);
                    long testTag = ColorPalette.paletteColor15;
                    // The test tag is added first. requiredSize then fixes 36 dp regardless of the
                    // parent's constraints, and the circle clip comes last so it cuts those sized
                    // bounds.
                    Modifier sizedModifier = SizeKt.requiredSize_3ABfNKs(TestTagKt.testTag((Modifier) this.data, "backButton"), Dp.constructor_impl(36));
                    Shape circleShape = RoundedCornerShapeKt.getCircleShape();
                    IconKt.Icon_ww6aTOc_3(icon, stringResource, ClipKt.clip(sizedModifier, circleShape), testTag, aRow, 3072, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer modifier2 = (Composer) p1;
                int aRow2 = ((Number) p2).intValue();
                // Uses the same skip rule as kind 0, checked against the incoming changed bits.
                if ((aRow2 & 3) == 2 && modifier2.getSkipping()) {
                    modifier2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1510113709, aRow2, -1, "com.va.lottery.feature.loyalty.SimpleBackButtonTopAppBar.<anonymous>.<anonymous> (LoyaltyReusableComposables.kt:353)");
                    }
                    // The replace group gives the remembered slot below a fixed key, so it is
                    // found again on each recomposition.
                    modifier2.startReplaceGroup(559392784);
                    Object rememberedValue = this.data;
                    // The comparison is against the callback stored in the slot, so a new callback
                    // instance counts as a change.
                    boolean changed = modifier2.changed(rememberedValue);
                    Object value = modifier2.rememberedValue();
                    // The wrapper is rebuilt only when the callback changed or the slot is still
                    // empty. Otherwise the stored wrapper is reused, so IconButton keeps the same
                    // onClick object.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new PromoHistoryResult(1, (Function0) rememberedValue);
                        modifier2.updateRememberedValue(value);
                    }
                    modifier2.endReplaceGroup();
                    // Only onClick and content are given. The other parameters take their
                    // defaults, as the trailing mask marks.
                    IconButtonKt.IconButton((Function0) value, null, false, null, null, (Function2) LoyaltyComposables.backIconContent, modifier2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
