// Stand-in for the Ably realtime client library (not served by Maven Central here): a message of
// a channel, with the members the NPI SDK reads. Written from the SDK's callers.
package io.ably.lib.types;

public class Message {
    public String name;
    public Object data;

    @Override
    public String toString() {
        return "Message{name=" + name + ", data=" + data + "}";
    }
}
