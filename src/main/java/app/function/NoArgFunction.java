package app.function;

import core.BaseFunction;

/**
 * Callable that takes no arguments and returns a result of type R.
 */
public abstract interface NoArgFunction<R> extends BaseFunction<R> {
    abstract R invoke();
}
