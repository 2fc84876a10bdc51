/*
 * Runs the given Kotlin callback on a separate thread once start() is called.
 */
package ui.worker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokingThread extends Thread {

    public final Function0<Unit> action;

    public InvokingThread(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
