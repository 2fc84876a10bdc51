/*
 * Wraps a bounded object pool with a factory that makes objects when the pool yields none and a
 * resetter applied on release. acquire takes from the pool and falls back to the factory; release
 * resets the object and then hands it to the pool, returning the pool's result. Objects
 * implementing Poolable have their verifier's isReleased flag set on release and cleared on
 * acquire.
 */
package app.pool2;

import android.util.Log;

import androidx.annotation.NonNull;

import app.pool.BoundedObjectPool;
import app.pool.ObjectPool;

public final class FactoryPools {

    // Resetter that leaves released objects untouched.
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(@NonNull Object o) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    public static final class FactoryPool<T> implements ObjectPool<T> {
        public final BoundedObjectPool pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull BoundedObjectPool pool, @NonNull Factory factory, @NonNull Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // app.pool.ObjectPool
        public final boolean release(@NonNull T t) {
            // The released flag is set before the resetter runs, and the resetter runs whatever
            // the pool's release then returns.
            if (t instanceof Poolable) {
                ((Poolable) t).getVerifier().isReleased = true;
            }
            this.resetter.reset(t);
            return this.pool.release(t);
        }

        @Override // app.pool.ObjectPool
        public final T acquire() {
            Object obj = this.pool.acquire();
            if (obj == null) {
                Object created = this.factory.create();
                // Level 2 is Log.VERBOSE, so the creation message is only written when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + String.valueOf(created.getClass()));
                }
                obj = created;
            }
            if (obj instanceof Poolable) {
                ((Poolable) obj).getVerifier().isReleased = false;
            }
            return (T) obj;
        }
    }

    public interface Poolable {
        @NonNull
        StateVerifier.DefaultStateVerifier getVerifier();
    }

    @NonNull
    public static FactoryPool create(int i, @NonNull Factory factory) {
        // Pools made here never alter released objects, since they all share the empty resetter.
        BoundedObjectPool pool = new BoundedObjectPool<>(i);
        Resetter resetter = EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }
}
