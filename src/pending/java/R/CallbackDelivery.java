/*
 * Runnable pairing a result with its FontCacheCallback; CallbackTask posts it so that callback.a
 * receives the result on the handler's thread.
 */
package R;

public final class CallbackDelivery implements Runnable {
    public final Object result;
    public final FontCacheCallback callback;

    public CallbackDelivery(FontCacheCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        callback.a(result);
    }
}
