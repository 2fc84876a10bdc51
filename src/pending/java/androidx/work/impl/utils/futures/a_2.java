/*
 * Settable future whose three setters all follow one pattern. Each passes this, null and the new
 * content to AbstractFuture.e.b and, only when that call returns true, calls
 * AbstractFuture.b(this) and reports true. When the call returns false the setter reports false
 * and the future keeps what it already had. The k setter can also link this future to another one,
 * either copying a finished result at once or storing an e_2 listener that waits for it.
 */
package androidx.work.impl.utils.futures;

import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class a_2<V> extends AbstractFuture<V> {
    public final boolean i(@Nullable V value) {
        // A null result is replaced by AbstractFuture.f because the code treats a null slot as
        // still unset, so storing plain null would be indistinguishable from no result.
        Object valueToSet = value == null ? AbstractFuture.f : value;
        if (AbstractFuture.e.b(this, null, valueToSet)) {
            AbstractFuture.b(this);
            return true;
        }
        return false;
    }

    public final boolean j(Throwable throwable) {
        // requireNonNull makes a null throwable fail with NullPointerException before any state
        // changes.
        Failure failure = new Failure(Objects.requireNonNull(throwable));
        if (AbstractFuture.e.b(this, null, failure)) {
            AbstractFuture.b(this);
            return true;
        }
        return false;
    }

    public final boolean k(ListenableFuture<? extends V> future) {
        // getClass throws NullPointerException for a null future before anything is stored.
        future.getClass();
        Object oldValue = a;
        if (oldValue == null) {
            // A source that has already finished is copied in at once through
            // AbstractFuture.e(future), with no listener registered.
            if (future.isDone()) {
                Object newValue = AbstractFuture.e(future);
                if (AbstractFuture.e.b(this, null, newValue)) {
                    AbstractFuture.b(this);
                    return true;
                }
                return false;
            }
            // For an unfinished source, an e_2 linking both futures is stored first and only then
            // registered as a listener on the direct executor.
            e_2 valueToSet = new e_2<>(this, future);
            if (AbstractFuture.e.b(this, null, valueToSet)) {
                try {
                    future.addListener(valueToSet, DirectExecutor.INSTANCE);
                } catch (Throwable t) {
                    Failure failure;
                    try {
                        failure = new Failure(t);
                    } catch (Throwable ignored) {
                        failure = Failure.b;
                    }
                    AbstractFuture.e.b(this, valueToSet, failure);
                }
                return true;
            }
            // The store was refused, so the slot is read again; if it now holds a b_2, the source
            // future is cancelled with that b_2's a flag.
            oldValue = a;
        }
        if (oldValue instanceof b_2) {
            future.cancel(((b_2) oldValue).a);
        }
        return false;
    }
}
