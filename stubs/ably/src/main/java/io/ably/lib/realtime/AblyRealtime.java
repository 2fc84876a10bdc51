// Stand-in for the Ably realtime client library (not served by Maven Central here): a connection
// made with an API key, and its channels; closing it drops the channels' subscribers.
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AblyRealtime implements AutoCloseable {

    public final Channels channels = new Channels();

    public AblyRealtime(String key) throws AblyException {
        if (key == null || key.isEmpty()) throw new AblyException("No API key given");
    }

    public class Channels {
        private final Map<String, Channel> opened = new ConcurrentHashMap<>();

        public Channel get(String name) {
            return opened.computeIfAbsent(name, Channel::new);
        }
    }

    @Override
    public void close() {
        for (Channel channel : channels.opened.values()) {
            channel.unsubscribe();
        }
        channels.opened.clear();
    }
}
