/*
 * Compose restart block that calls SectionItem again with the title, icon, click handler, link and
 * enabled flags, interaction source and modifier captured at the first call. The integer argument
 * is only checked for null, and the composer argument is used for drawing.
 */
package app.more;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SectionContentLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int iconRes;
    public final M4.a_2 onClick;
    public final boolean isExternalLink;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Modifier.Companion modifier;
    public final int changed;
    public final int defaults;

    public SectionContentLambda(String title, int iconRes, M4.a_2 onClick, boolean isExternalLink, boolean enabled, MutableInteractionSource interactionSource, Modifier.Companion modifier, int changed, int defaults) {
        this.title = title;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.isExternalLink = isExternalLink;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed flags are rebuilt, by setting their lowest bit and normalising with
        // updateChangedFlags; defaults is passed on unchanged, so parameters that took their
        // default values in the first call take them again.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MoreComposablesKt.SectionItem(this.title, this.iconRes, this.onClick, this.isExternalLink, this.enabled, this.interactionSource, this.modifier, composer, updateChangedFlags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
