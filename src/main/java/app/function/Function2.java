/*
 * A Kotlin Function type whose invoke maps two arguments to R.
 */
package app.function;

import kotlin.Function;

public abstract interface Function2<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
