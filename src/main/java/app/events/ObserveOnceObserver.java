/*
 * Forwards a value to the wrapped observer only when compareAndSet finds the SingleLiveEvent's
 * pending flag true and clears it, so each pending value is passed on once until pending is set
 * again.
 */
package app.events;

import androidx.lifecycle.Observer;

public final class ObserveOnceObserver implements Observer {
    public final /* synthetic */ SingleLiveEvent liveEvent;
    public final /* synthetic */ Observer observer;

    public ObserveOnceObserver(SingleLiveEvent liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        if (this.liveEvent.pending.compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }
    }
}
