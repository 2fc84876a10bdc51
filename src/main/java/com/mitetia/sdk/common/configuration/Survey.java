/*
 * Holds survey colors read from JSON as integer arrays and turns each into a packed Android color
 * int when asked. Each color-code getter passes its cached Integer, the raw array and a fixed
 * default to getColorCode. getColorCode builds the color from a valid array, or falls back to the
 * default with a warning, and the getter stores the result back in its cache field. Equality, hash
 * and text output use only the three raw arrays.
 */
package com.mitetia.sdk.common.configuration;

import android.graphics.Color;

import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.constants.LogTags;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class Survey implements Serializable {
    @SerializedName("closeButtonColor")
    private int[] closeButtonColor;
    @SerializedName("closeButtonBackgroundColor")
    private int[] closeButtonBackgroundColor;
    @SerializedName("headerColor")
    private int[] headerColor;

    /**
     * Fallbacks are opaque black for the close button, opaque white for its background, and white
     * at alpha 128 for the header.
     */
    private final int defaultCloseButtonColor = Color.argb(255, 0, 0, 0);
    private final int defaultCloseButtonBackgroundColor = Color.argb(255, 255, 255, 255);
   private final int defaultHeaderColor = Color.argb(128, 255, 255, 255);

    /**
     * Cached packed colors start as null until the matching getter first runs. After that, later
     * calls return the stored value without reading the array again.
     */
    private Integer closeButtonColorCode;
    private Integer closeButtonBackgroundColorCode;
    private Integer headerColorCode;

    /**
     * Returns colorCode untouched when it is already set. Otherwise a valid array is read as red,
     * green and blue, with an optional alpha at index 3. So {10, 20, 30} gives argb(255, 10, 20,
     * 30) and {10, 20, 30, 128} gives alpha 128. A null or invalid array yields defaultColorCode.
     */
    private int getColorCode(Integer colorCode, int[] colorDefinition, Integer defaultColorCode){
        if (colorCode == null){
            if (!validateDefinedColor(colorDefinition)){
                Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.CONFIG, "Incorrect color code in configuration. Use a default color.");
                colorCode = defaultColorCode;
            } else {
                colorCode = (colorDefinition.length == 4) ? Color.argb(colorDefinition[3], colorDefinition[0], colorDefinition[1], colorDefinition[2])
                        : Color.argb(255, colorDefinition[0], colorDefinition[1], colorDefinition[2]);
            }
        }
        return colorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Survey survey = (Survey) o;

        // Compares array contents rather than references, so two surveys parsed from the same
        // values are equal.
        if (!Arrays.equals(closeButtonColor, survey.closeButtonColor)) return false;
        if (!Arrays.equals(closeButtonBackgroundColor, survey.closeButtonBackgroundColor))
            return false;
        return Arrays.equals(headerColor, survey.headerColor);
    }

    public int[] getCloseButtonBackgroundColor() {
        return closeButtonBackgroundColor;
    }

    public int getCloseButtonBackgroundColorCode() {
        closeButtonBackgroundColorCode = getColorCode(closeButtonBackgroundColorCode,
                closeButtonBackgroundColor, defaultCloseButtonBackgroundColor);
        return closeButtonBackgroundColorCode;
    }

    public int[] getCloseButtonColor() {
        return closeButtonColor;
    }

    public int getCloseButtonColorCode(){
        closeButtonColorCode = getColorCode(closeButtonColorCode, closeButtonColor, defaultCloseButtonColor);
        return closeButtonColorCode;
    }

    public int getHeaderColorCode(){
        headerColorCode = getColorCode(headerColorCode, headerColor, defaultHeaderColor);
        return headerColorCode;
    }

    public int[] getHeaderColor() {
        return headerColor;
    }

    @Override
    public int hashCode() {
        // Combines the same three arrays that equals compares, which keeps hashCode consistent
        // with equals.
        int result = Arrays.hashCode(closeButtonColor);
        result = 31 * result + Arrays.hashCode(closeButtonBackgroundColor);
        result = 31 * result + Arrays.hashCode(headerColor);
        return result;
    }

    public void setCloseButtonBackgroundColor(int[] closeButtonBackgroundColor) {
        this.closeButtonBackgroundColor = closeButtonBackgroundColor;
    }

    public void setCloseButtonColor(int[] closeButtonColor) {
        this.closeButtonColor = closeButtonColor;
    }

    public void setHeaderColor(int[] headerColor) {
        this.headerColor = headerColor;
    }

    @Override
    public String toString() {
        // Writes each array's elements in brackets, separated by commas, or the word null when the
        // array is null. For example, closeButtonColor=[0, 0, 0].
        final StringBuffer sb = new StringBuffer("Survey{");
        sb.append("closeButtonColor=");
        if (closeButtonColor == null){
            sb.append("null");
        } else {
            sb.append('[');
            for (int i = 0; i < closeButtonColor.length; ++i)
                sb.append(((i == 0) ? "" : ", ")).append(closeButtonColor[i]);
            sb.append(']');
        }
        sb.append(", closeButtonBackgroundColor=");
        if (closeButtonBackgroundColor == null){
            sb.append("null");
        } else {
            sb.append('[');
            for (int i = 0; i < closeButtonBackgroundColor.length; ++i)
                sb.append(((i == 0) ? "" : ", ")).append(closeButtonBackgroundColor[i]);
            sb.append(']');
        }
        sb.append(", headerColor=");
        if (headerColor == null){
            sb.append("null");
        } else {
            sb.append('[');
            for (int i = 0; i < headerColor.length; ++i)
                sb.append(((i == 0) ? "" : ", ")).append(headerColor[i]);
            sb.append(']');
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Accepts only arrays of exactly three or four entries, each within 0 to 255. A null array
     * fails, and so do {0, 0} and {0, 0, 256}.
     */
    public boolean validateDefinedColor(int[] color) {
        if (color == null || (color.length != 4 && color.length != 3)) return false;

        for (int i : color) {
            if (i < 0 || i > 255) return false;
        }
        return true;
    }
}
