// Stand-in for the Ably realtime client library (not served by Maven Central here): a named
// channel of a connection, holding its subscribers. There is no Ably service here, so no message
// ever arrives.
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {

    public interface MessageListener {
        void onMessage(Message message);
    }

    public final String name;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    Channel(String name) {
        this.name = name;
    }

    public void subscribe(MessageListener listener) throws AblyException {
        if (listener == null) throw new AblyException("Listener is null");
        listeners.add(listener);
    }

    public void unsubscribe() {
        listeners.clear();
    }

}
