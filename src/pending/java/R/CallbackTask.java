/*
 * Calls callable on whatever thread runs this task, then posts the result to resultHandler inside
 * a CallbackDelivery. All three fields must be set before run, because run reads them without
 * checks.
 */
package R;

import android.os.Handler;

public final class CallbackTask<T> implements Runnable {
    public Handler resultHandler;
    public ResultCallable callable;
    public FontCacheCallback callback;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = callable.call();
        } catch (Exception exception) {
            // a failed call delivers a null result
        }
        CallbackDelivery delivery = new CallbackDelivery(callback, result);
        resultHandler.post(delivery);
    }
}
