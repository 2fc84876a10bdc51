/*
 * An empty final class marked deprecated; it declares no fields or methods.
 */
package app.legacy;

@Deprecated
public final class LegacyMarker {
}
