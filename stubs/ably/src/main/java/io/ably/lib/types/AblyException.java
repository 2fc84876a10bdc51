// Stand-in for the Ably realtime client library (not served by Maven Central here): the error the
// client's calls throw.
package io.ably.lib.types;

public class AblyException extends Exception {
    public AblyException(String message) {
        super(message);
    }
}
