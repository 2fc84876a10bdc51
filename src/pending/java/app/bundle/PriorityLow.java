/*
 * BundleSerializerBase subclass whose shared instance, LOW, passes 0 to the base.
 */
package app.bundle;

public final class PriorityLow extends BundleSerializerBase {
    public static final PriorityLow LOW = new PriorityLow(0);

    public PriorityLow(int i) {
        super(i);
    }
}
