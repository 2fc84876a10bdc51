package app.function;

import core.BaseFunction;

/**
 * Callable that takes one argument and returns a result of type R.
 */
public abstract interface Function1<P1, R> extends BaseFunction<R> {
    R invoke(P1 p1);
}
