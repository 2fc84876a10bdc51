/*
 * Receives each message delivered on an Ably realtime channel and passes it, together with the
 * stored controller, to that controller class's static handleMessage method.
 */
package com.syvora.sdk.device;

import io.ably.lib.realtime.Channel;
import io.ably.lib.types.Message;

public final class AblyRealtimeMessageForwarder implements Channel.MessageListener {

    public final AblyRealtimeMessagingControllerImpl controller;

    public AblyRealtimeMessageForwarder(AblyRealtimeMessagingControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onMessage(Message message) {
        AblyRealtimeMessagingControllerImpl.handleMessage(this.controller, message);
    }
}
