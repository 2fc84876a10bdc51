/*
 * BundleSerializerBase subclass with one shared instance, HIGH, constructed with 1.
 */
package app.bundle;

public final class PriorityHigh extends BundleSerializerBase {
    public static final PriorityHigh HIGH = new PriorityHigh(1);

    public PriorityHigh(int i) {
        super(i);
    }
}
