/*
 * Delivers one result to every callback queued under its key in the shared map k_2.d, taking them
 * out under the k_2.c lock and calling each with the result afterwards.
 */
package R;

import java.util.ArrayList;

import q.b0_2;

public final class FontCacheCallback implements U.a_2 {
    public final String key;

    public FontCacheCallback(String key) {
        this.key = key;
    }

    @Override
    public final void a(Object obj) {
        k_2.a_2 result = (k_2.a_2) obj;
        ArrayList<U.a_2<k_2.a_2>> callbacks;
        // take the callbacks waiting on this key out of the pending map
        synchronized (k_2.c) {
            b0_2<String, ArrayList<U.a_2<k_2.a_2>>> pending = k_2.d;
            callbacks = pending.get(this.key);
            if (callbacks == null) {
                // A key with no entry leaves the map unchanged and calls nothing.
                return;
            }
            pending.remove(this.key);
        }
        // The callbacks run after the lock is released, so none of them is called while the lock
        // is held.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).a(result);
        }
    }
}
