/*
 * One click listener serving three screens, choosing by the id passed to the constructor and
 * casting target and argument to the types that branch needs.
 */
package app.ui.actions;

import android.view.View;

import com.dorsalin.sdk.models.ButtonUiPayload;
import com.dorsalin.sdk.view.InAppMessageRichstyleDialog;
import com.syvora.sdk.presentation.GeolocationPopupViewModel;
import com.syvora.sdk.system.GeolocationPopupActivity;
import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel;

public final class DrawGameClickListener implements View.OnClickListener {
    public final int id;
    public final View.OnCreateContextMenuListener target;
    public final Object argument;

    /**
     * The id is the last constructor parameter here, while the other listeners taking an argument
     * receive it first.
     */
    public DrawGameClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, Object obj, int i) {
        this.id = i;
        this.target = onCreateContextMenuListener;
        this.argument = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            // Id 0 opens the model's detail URL in the fragment's web view, id 1 passes the
            // dialog, payload and view to the dialog's static c, and any other id passes the
            // activity, details and view to the activity's static l.
            case 0: {
                String url = ((DrawGameDetailUiModel) this.argument).detailUrl;
                ((DrawGameDetailFragment) this.target).openWebViewWithUrl(url);
                break;
            }
            case 1:
                InAppMessageRichstyleDialog.c((InAppMessageRichstyleDialog) this.target, (ButtonUiPayload) this.argument, view);
                break;
            default:
                GeolocationPopupActivity.l((GeolocationPopupActivity) this.target, (GeolocationPopupViewModel.GeolocationPopupDetails) this.argument, view);
                break;
        }
    }
}
