/*
 * Returns the id of whichever thread calls currentThreadId.
 */
package app.filelock;

public final class ThreadIds {

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
