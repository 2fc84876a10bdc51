/*
 * A Kotlin Function type whose invoke maps one P1 argument to R.
 */
package app.function;

import kotlin.Function;

public abstract interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
