/*
 * Drives the invite step that shows the info view, where each way out closes the invite through
 * the shared state context. The view is built lazily on first request and reused afterwards.
 * Entering the state, pressing back and pressing button 0 all call close on the context; any other
 * button index leaves the state untouched.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.AbstractInviteBaseView;
import com.calbeno.xm.sdk.predictive.tracker.app.invite.view.InviteInfoView;

/**
 * State showing the invite info view; every way out of it closes the invite.
 */
public class InviteFormState extends InviteState {

    public InviteFormState(InviteStateContext context) {
        super(context);
    }

    @Override
    public void onEnter(AbstractInviteActivityDelegate inviteActivityDelegate) {
        this.context.close();
    }

    @Override
    public AbstractInviteBaseView getView(AbstractInviteActivityDelegate inviteActivityDelegate) {
        // The view field is null only on the first call, so later calls return the same
        // InviteInfoView instance.
        if (view == null) {
            view = new InviteInfoView(inviteActivityDelegate);
        }
        return view;
    }

    @Override
    public void onBackPressed(AbstractInviteActivityDelegate inviteActivityDelegate) {
        this.context.close();
    }

    @Override
    public void handleAction(AbstractInviteActivityDelegate inviteActivityDelegate, int button) {
        // Only button index 0 is handled; other indices are ignored.
        if (button == 0) {
            this.context.close();
        }
    }
}
