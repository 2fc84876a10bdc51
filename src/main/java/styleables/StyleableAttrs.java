/*
 * Holds five named integer arrays as public static final fields, with no methods and no code that
 * reads them. Some values appear in more than one array.
 */
package styleables;

public final class StyleableAttrs {

    /**
     * 16843173 is the first element here and also the first element of gradientColorItem.
     */
    public static final int[] colorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969250};
    public static final int[] fontFamily = {2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133};
    public static final int[] fontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969124, 2130969134, 2130969135, 2130969136, 2130969951};
    public static final int[] gradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] gradientColorItem = {16843173, 16844052};
}
