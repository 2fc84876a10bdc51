/*
 * A Kotlin Function type parameterised by twelve argument types P1 to P12 and result R.
 */
package app.function;

import kotlin.Function;

public abstract interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends Function<R> {
}
