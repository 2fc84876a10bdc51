package app.pelmeren.ui;

import android.view.View;

import com.dorsalin.sdk.models.InAppMessagePayloadButton;
import com.dorsalin.sdk.view.InAppMessageSlideIn;
import com.va.lottery.feature.pelmeren.ZenvodexItemFragment;
import com.va.lottery.feature.pelmeren.ZenvodexUiModel;

/**
 * Kind 0 is the zenvodex delete button. Any other kind treats owner and item as the in-app message
 * slide-in and its button.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ClickHandler(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The casts must match the kind given at construction or they throw ClassCastException.
        switch (kind) {
            case 0:
                ZenvodexItemFragment.onDeleteButtonClick((ZenvodexItemFragment) owner, (ZenvodexUiModel) item, view);
                return;
            default:
                InAppMessageSlideIn.b((InAppMessageSlideIn) owner, (InAppMessagePayloadButton) item, view);
                return;
        }
    }
}
