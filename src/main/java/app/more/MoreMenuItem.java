/*
 * Immutable value holding a title and icon resource id, an external-link flag and optional main or
 * resource menu item references. A second constructor takes a mask that can force either reference
 * to null. Equality, hashing and text form cover all five fields.
 */
package app.more;

import androidx.compose.runtime.internal.StabilityInferred;

import com.va.lottery.feature.more.MainMenuItem;
import com.va.lottery.feature.more.ResourceMenuItem;

@StabilityInferred(parameters = 1)
public final class MoreMenuItem {
    public final int titleRes;
    public final int iconRes;
    public final boolean isExternalLink;
    public final MainMenuItem mainMenuItem;
    public final ResourceMenuItem resourceMenuItem;

    public MoreMenuItem(int titleRes, int iconRes, boolean isExternalLink, MainMenuItem mainMenuItem, ResourceMenuItem resourceMenuItem) {
        // A mask of 0 keeps both references exactly as passed.
        this(titleRes, iconRes, isExternalLink, mainMenuItem, resourceMenuItem, 0);
    }

    public MoreMenuItem(int titleRes, int iconRes, boolean isExternalLink, MainMenuItem mainMenuItem, ResourceMenuItem resourceMenuItem, int defaultsMask) {
        // bits 8 and 16 of the mask leave the menu item references at null
        mainMenuItem = (defaultsMask & 8) != 0 ? null : mainMenuItem;
        resourceMenuItem = (defaultsMask & 16) != 0 ? null : resourceMenuItem;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.isExternalLink = isExternalLink;
        this.mainMenuItem = mainMenuItem;
        this.resourceMenuItem = resourceMenuItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreMenuItem)) {
            return false;
        }
        MoreMenuItem moreMenuItem = (MoreMenuItem) obj;
        // Menu item references are compared with ==, so two items are equal only when they share
        // the same instances or both hold null.
        return this.titleRes == moreMenuItem.titleRes && this.iconRes == moreMenuItem.iconRes && this.isExternalLink == moreMenuItem.isExternalLink && this.mainMenuItem == moreMenuItem.mainMenuItem && this.resourceMenuItem == moreMenuItem.resourceMenuItem;
    }

    @Override
    public final int hashCode() {
        // Example: titleRes 1, iconRes 2, isExternalLink false gives ((1*31+2)*31+1237)*31 =
        // 70060, and with both references null the result is 70060*31 = 2171860.
        int combineBooleanHash = (Boolean.hashCode(this.isExternalLink) + (Integer.hashCode(this.iconRes) + Integer.hashCode(this.titleRes) * 31) * 31) * 31;
        MainMenuItem mainMenuItem = this.mainMenuItem;
        int hashCode = (combineBooleanHash + (mainMenuItem == null ? 0 : mainMenuItem.hashCode())) * 31;
        ResourceMenuItem resourceMenuItem = this.resourceMenuItem;
        return hashCode + (resourceMenuItem != null ? resourceMenuItem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The title resource id is labelled title in the output.
        return "MoreMenuItem(title=" + this.titleRes + ", iconRes=" + this.iconRes + ", isExternalLink=" + this.isExternalLink + ", mainMenuItem=" + this.mainMenuItem + ", resourceMenuItem=" + this.resourceMenuItem + ")";
    }
}
