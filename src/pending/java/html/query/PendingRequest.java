/*
 * Holds a request in untyped slots. It is built either from a client handle, body and config
 * source, or from just an evaluator as target, with first and second null.
 */
package html.query;

import client.ClientHandle;
import client.ConfigSource;

public final class PendingRequest {
    public Object first;
    public Object second;
    public final Object target;

    public PendingRequest(ClientHandle cache, Object body, ConfigSource localProvider) {
        this.first = cache;
        this.second = body;
        this.target = localProvider;
    }

    public PendingRequest(Evaluator evaluator) {
        this.first = null;
        this.second = null;
        this.target = evaluator;
    }
}
