/*
 * Runnable that logs the id of its WorkSpec under the tracker's tag and then hands that WorkSpec
 * to the tracker's scheduler.
 */
package app.work.delayed;

import androidx.work.j_2;

import androidx.work.impl.model.WorkSpec;

public final class ScheduleRunnable implements Runnable {

    public final WorkSpec workSpec;
    public final DelayedWorkTracker tracker;

    public ScheduleRunnable(final DelayedWorkTracker tracker, final WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        j_2 logger = j_2.d();
        String tag = DelayedWorkTracker.TAG;
        WorkSpec workSpec = this.workSpec;
        // The log call comes before schedule, so the message is written even if scheduling then
        // throws.
        logger.a(tag, "Scheduling work " + workSpec.id);
        tracker.scheduler.schedule(workSpec);
    }
}
