package com.calbeno.xm.sdk.predictive.tracker.app.invite.view;

import com.calbeno.xm.sdk.predictive.tracker.app.invite.AbstractInviteActivityDelegate;

/**
 * Base of the invites that ask how the user wants to be contacted.
 */
public abstract class AbstractContactInviteView extends AbstractInviteBaseView {
    public AbstractContactInviteView(AbstractInviteActivityDelegate delegate) {
        super(delegate);
    }
}
