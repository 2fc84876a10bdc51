/*
 * Runs each task by posting it to a single Handler's queue. getClass() makes a null handler or
 * task throw at once, and a post the handler refuses, as when its looper is quitting, throws
 * RejectedExecutionException.
 */
package R;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        handler.getClass();
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        Handler handler = this.handler;
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
