/*
 * Completion listener that links a Task to a continuation stored as Object and cast to e_2 each
 * time the task completes.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.e_2;

/**
 * Resumes the waiting continuation with the outcome of the completed task.
 */
public final class TaskContinuationListener implements OnCompleteListener<Object> {

    public final Object continuation;

    public TaskContinuationListener(Object continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task<Object> task) {
        Exception exception = task.getException();
        e_2 cont = (e_2) continuation;
        // An exception takes precedence and is passed through b_2.a to resumeWith; with no
        // exception, a canceled task calls cancel(null), and otherwise the task's result goes to
        // resumeWith.
        if (exception == null) {
            if (task.isCanceled()) {
                cont.cancel(null);
            } else {
                cont.resumeWith(task.getResult());
            }
        } else {
            cont.resumeWith(kotlin.b_2.a(exception));
        }

    }
}
