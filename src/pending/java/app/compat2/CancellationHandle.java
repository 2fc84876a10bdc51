/*
 * Runs a stored cancel action at most once and lets other threads wait for it to finish. cancel()
 * marks the handle cancelled under the lock and runs the action outside the lock. It then clears
 * running and wakes any waiters.
 */
package app.compat2;

import androidx.compose.ui.contentcapture.a_2;
import androidx.transition.d_2;
import androidx.transition.m_2;

@Deprecated
public final class CancellationHandle {
    public d_2 cancelHandle;
    public boolean cancelled;
    public boolean running;

    public final void cancel() {
        d_2 handle;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.running = true;
            handle = this.cancelHandle;
        }
        // When field a is set, only that object runs; otherwise b is cancelled and c runs. If
        // either throws, running is still cleared and waiters are woken before the exception
        // propagates.
        if (handle != null) {
            try {
                a_2 contentCaptureAction = (a_2) handle.a;
                if (contentCaptureAction == null) {
                    ((m_2) handle.b).cancel();
                    ((Runnable) handle.c).run();
                } else {
                    contentCaptureAction.run();
                }
            } catch (Throwable th) {
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
