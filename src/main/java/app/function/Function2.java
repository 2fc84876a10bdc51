package app.function;

import core.BaseFunction;

/**
 * Callable that takes two arguments in declared order and returns R.
 */
public abstract interface Function2<P1, P2, R> extends BaseFunction<R> {
    R invoke(P1 p1, P2 p2);
}
