package app.events

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData variant that delivers a value at most once per post
 * (e.g. "navigate to X" should run only once per event).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second observer only triggers this warning; it is still registered below.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent","Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, ObserveOnceObserver(this, observer))
    }

    override fun setValue(value: T?) {
        // Marked pending before dispatch, because setValue notifies active observers
        // synchronously.
        pending.set(true)
        super.setValue(value)
    }
}
