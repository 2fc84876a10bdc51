/*
 * Empty interface that carries only a type parameter and declares no methods.
 */
package app.types;

public interface TypedMarker<T> {
}
