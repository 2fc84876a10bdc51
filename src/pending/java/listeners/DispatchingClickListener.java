/*
 * Click listener that dispatches on kind to one of two static handlers, passing its target,
 * payload and the clicked view. Kind 0 casts them to VSportsGameDetailFragment and
 * InstantGameItem; any other kind casts them to InAppMessageRichstyleSlideIn and ButtonUiPayload.
 */
package listeners;

import android.view.View;

import com.dorsalin.sdk.models.ButtonUiPayload;
import com.dorsalin.sdk.view.InAppMessageRichstyleSlideIn;
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;
    public final Object payload;

    public DispatchingClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> VSportsGameDetailFragment.onInfoClicked((VSportsGameDetailFragment) target, (InstantGameItem) payload, view);
            default -> InAppMessageRichstyleSlideIn.b((InAppMessageRichstyleSlideIn) target, (ButtonUiPayload) payload, view);
        }
    }
}
