/*
 * A Kotlin Function type whose invoke takes no arguments and returns R.
 */
package app.function;

import kotlin.Function;

public abstract interface NoArgFunction<R> extends Function<R> {
    abstract R invoke();
}
