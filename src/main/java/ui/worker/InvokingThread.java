package ui.worker;

import app.function.NoArgFunction;

import core.Unit;

public final class InvokingThread extends Thread {

    public final NoArgFunction<Unit> action;

    public InvokingThread(NoArgFunction<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Runs the action on this thread and discards its result.
        this.action.invoke();
    }
}
