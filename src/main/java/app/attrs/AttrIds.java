/*
 * Exposes one public static array of twelve int attribute ids, in the order listed.
 */
package app.attrs;

/**
 * Holds styleable attribute ids.
 */
public final class AttrIds {

    public static final int[] attrs = {
            16842948, 16842987, 16842993, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086,
            2130969266, 2130969618, 2130969701, 2130969717
    };
}
