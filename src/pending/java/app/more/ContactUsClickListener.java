/*
 * Click listener whose kind picks the target. Kind 0 copies an email through ContactUsFragment;
 * any other kind passes the click to a static method on InAppMessageRichstyleSlideIn.
 */
package app.more;

import android.view.View;

import com.dorsalin.sdk.models.ButtonUiPayload;
import com.dorsalin.sdk.view.InAppMessageRichstyleSlideIn;
import com.va.lottery.feature.more.ContactUsFragment;

public final class ContactUsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Target and payload are cast according to kind, so a mismatched pair throws
     * ClassCastException on the first click.
     */
    public final Object target;
    public final Object payload;

    public ContactUsClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ContactUsFragment.copyEmailToClipboard((ContactUsFragment) this.target, (String) this.payload, view);
                return;
            default:
                InAppMessageRichstyleSlideIn.c((InAppMessageRichstyleSlideIn) this.target, (ButtonUiPayload) this.payload, view);
                return;
        }
    }
}
