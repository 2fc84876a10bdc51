package com.calbeno.xm.sdk.common.storyEngine.listeners;

import com.calbeno.xm.sdk.common.rulesEngine.events.PresentationItem;

/**
 * The app's listener for invites and surveys: told when one is about to show, has shown, and is
 * gone.
 */
public interface BaseInviteListener {
    void onPresenting(PresentationItem item);

    void onPresented(PresentationItem item);

    void onStoppedPresenting(PresentationItem item);
}
