package com.syvora.sdk.device;

import io.ably.lib.realtime.e_2;
import io.ably.lib.types.Message;

/**
 * Adapter that passes each Message to the static handler of the controller it was built with.
 */
public final class AblyRealtimeMessageForwarder implements e_2.e_3 {

    public final AblyRealtimeMessagingControllerImpl controller;

    public AblyRealtimeMessageForwarder(AblyRealtimeMessagingControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void c(Message message) {
        AblyRealtimeMessagingControllerImpl.handleMessage(this.controller, message);
    }
}
