/*
 * Delivers a tracker's state to a snapshot of its listeners on the executor. The state is read
 * when the task runs, so listeners may receive a later setState value.
 */
package constraints

import app.constraints.ConstraintListener

class ListenerNotifier<T>(
    val listenersList: List<ConstraintListener<T>>,
    val owner: ConstraintTracker<T>
) : Runnable {
    override fun run() {
        for (element in listenersList) {
            val item = element as ConstraintListener<T>
            item.onConstraintChanged(owner.state)
        }
    }
}
