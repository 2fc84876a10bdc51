/*
 * Holds one public static int array of attribute ids as a constant; the class declares no other
 * fields or methods.
 */
package app.shimmer;

public final class ShimmerStyleable {
    // Attribute ids of the shimmer layout styleable.
    public static final int[] attributeIds = {
        2130969654,
        2130969655,
        2130969656,
        2130969657,
        2130969658,
        2130969659,
        2130969660,
        2130969661,
        2130969662,
        2130969663,
        2130969664,
        2130969665,
        2130969666,
        2130969667,
        2130969668,
        2130969669,
        2130969670,
        2130969671,
        2130969672,
        2130969673
    };
}
