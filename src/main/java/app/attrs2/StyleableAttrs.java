/*
 * Holds one public table of thirteen integer ids, listed in ascending order.
 */
package app.attrs2;

public final class StyleableAttrs {

    /**
     * An index into this array means the entry at that position, so inserting or reordering values
     * changes what every index refers to.
     */
    public static final int[] attrIds = {
            16843071,
            16843072,
            2130968751,
            2130968752,
            2130968753,
            2130968755,
            2130968756,
            2130968757,
            2130968922,
            2130968923,
            2130968925,
            2130968926,
            2130968928
    };
}
