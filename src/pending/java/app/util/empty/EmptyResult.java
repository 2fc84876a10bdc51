/*
 * Stateless generic class with one shared EMPTY instance and one shared, memberless Builder.
 */
package app.util.empty;

public final class EmptyResult<T> implements ResetPasswordLabels<T> {
    public static final EmptyResult<?> EMPTY = new EmptyResult<Object>();
    public static final Builder BUILDER = new Builder();

    public static final class Builder<T> {
    }
}
