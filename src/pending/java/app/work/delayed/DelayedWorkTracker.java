/*
 * Holds the collaborators for delayed work: a WorkScheduler, a RunnableScheduler and a map of
 * runnables that starts empty.
 */
package app.work.delayed;

import androidx.annotation.NonNull;
import androidx.work.j_2;

import app.work.scheduling.RunnableScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {

    /**
     * The tag is built once through j_2.f and reused by ScheduleRunnable's log message.
     */
    public static final String TAG = j_2.f("DelayedWorkTracker");

    public final WorkScheduler scheduler;
    public final RunnableScheduler runnableScheduler;

    public final HashMap runnables;

    public DelayedWorkTracker(@NonNull WorkScheduler scheduler, @NonNull RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap();
    }
}
