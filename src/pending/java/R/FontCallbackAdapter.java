/*
 * Hands each result to FontResultDispatcher, replacing null with a new result so dispatchResult
 * always has a code to read.
 */
package R;

public final class FontCallbackAdapter implements U.a_2 {
    public final FontResultDispatcher dispatcher;

    public FontCallbackAdapter(FontResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void a(Object obj) {
        k_2.a_2 result = (k_2.a_2) obj;
        // a missing result is passed on with result code -3
        k_2.a_2 nonNullResult = result == null ? new k_2.a_2(-3) : result;
        this.dispatcher.dispatchResult(nonNullResult);
    }
}
