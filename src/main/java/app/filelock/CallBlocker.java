/*
 * Tracks nested blocking under the object's own monitor: tryBlock raises blockDepth and returns
 * true unless the blocked flag is set, and unblock lowers the depth again, so each successful
 * tryBlock needs exactly one matching unblock.
 */
package app.filelock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallBlocker {

    public final Function0<Unit> source;

    public final AtomicInteger blockDepth = new AtomicInteger();

    public final AtomicBoolean blocked = new AtomicBoolean(false);

    public CallBlocker(Function0<Unit> source) {
        this.source = source;
    }

    public final boolean tryBlock() {
        synchronized (this) {
            // A set flag leaves the depth untouched, so a false result must not be followed by
            // unblock.
            if (blocked.get()) {
                return false;
            }
            blockDepth.incrementAndGet();
            return true;
        }
    }

    public final void unblock() {
        synchronized (this) {
            blockDepth.decrementAndGet();
            if (blockDepth.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
