/*
 * Click listener choosing among three actions by the id given first to the constructor, casting
 * target and argument to what that branch needs.
 */
package app.ui.actions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.syvora.sdk.presentation.GeolocationPopupViewModel;
import com.syvora.sdk.system.GeolocationPopupActivity;
import com.va.lottery.feature.games.draws.DrawGameDetailFragment;
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel;

public final class WebClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object argument;

    public WebClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            // Id 0 opens the model's card URL in the fragment's web view, id 1 passes the
            // snackbar, the wrapped listener and the view to Snackbar's static a, and any other id
            // goes to the popup activity's static m.
            case 0: {
                String url = ((DrawGameDetailUiModel) this.argument).cardUrl;
                ((DrawGameDetailFragment) this.target).openWebViewWithUrl(url);
                break;
            }
            case 1:
                Snackbar.a((Snackbar) this.target, (View.OnClickListener) this.argument, view);
                break;
            default:
                GeolocationPopupActivity.m((GeolocationPopupActivity) this.target, (GeolocationPopupViewModel.GeolocationPopupDetails) this.argument, view);
                break;
        }
    }
}
