/*
 * Holds the survey's close-button, close-button background and header colors as integer arrays
 * read from JSON, and turns each into one packed Android color on first request. Each getter
 * resolves its array once through resolveColor and caches the result. When the array is invalid it
 * falls back to black, white or half-transparent white. equals, hashCode and toString look only at
 * the raw arrays, never at the cached colors.
 */
package com.calbeno.xm.sdk.common.configuration;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.calbeno.xm.sdk.common.Logging;
import com.calbeno.xm.sdk.common.constants.LogTags;

import java.io.Serializable;
import java.util.Arrays;

public class SurveyStyle implements Serializable {
    @SerializedName("closeButtonColor")
    private int[] closeButtonColors;

    @SerializedName("closeButtonBackgroundColor")
    private int[] closeButtonBackgroundColors;

    @SerializedName("headerColor")
    private int[] headerColors;

    /**
     * These stay null until the matching getter first runs; after that they hold the resolved
     * color and the array is not read again.
     */
    private Integer resolvedCloseColor, resolvedCloseBackgroundColor, resolvedHeaderColor;

    private final int defaultBlack = Color.argb(255, 0, 0, 0);
    private final int defaultWhite = Color.argb(255, 255, 255, 255);
    /**
     * An alpha of 128 out of 255 makes the header default about half-transparent white.
     */
    private final int defaultTranslucentWhite = Color.argb(128, 255, 255, 255);

    /**
     * Arrays are in red, green, blue order with an optional alpha last, so [255, 0, 0, 128]
     * becomes argb(128, 255, 0, 0) and [0, 128, 0] becomes opaque green. Invalid data, such as
     * [300, 0, 0] or a two-element array, logs a warning and uses the default.
     */
    private int resolveColor(Integer resolvedColor, int[] colorData, Integer defaultValue) {
        if (resolvedColor == null) {
            if (!isValidColor(colorData)) {
                Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.CONFIG, "Incorrect color code in configuration. Use a default color.");
                resolvedColor = defaultValue;
            } else if (colorData.length == 4) {
                resolvedColor = Color.argb(colorData[3], colorData[0], colorData[1], colorData[2]);
            } else {
                resolvedColor = Color.argb(255, colorData[0], colorData[1], colorData[2]);
            }
        }

        return resolvedColor;
    }

    public int getCloseButtonBackgroundColor() {
        // Assigning the result back caches it, so later calls return the stored value without
        // reading closeButtonBackgroundColors again.
        resolvedCloseBackgroundColor = resolveColor(resolvedCloseBackgroundColor, closeButtonBackgroundColors, defaultWhite);
        return resolvedCloseBackgroundColor;
    }

    public void setHeaderColors(int[] headerColor) {
        this.headerColors = headerColor;
    }

    public int getCloseButtonColor() {
        resolvedCloseColor = resolveColor(resolvedCloseColor, closeButtonColors, defaultBlack);
        return resolvedCloseColor;
    }

    public void setCloseButtonBackgroundColors(int[] closeButtonBackgroundColor) {
        this.closeButtonBackgroundColors = closeButtonBackgroundColor;
    }

    public void setCloseButtonColors(int[] closeButtonColor) {
        this.closeButtonColors = closeButtonColor;
    }

    public int[] getCloseButtonColors() {
        return closeButtonColors;
    }

    /**
     * An array fails if it is null, if its length is not 3 or 4, or if any component lies outside
     * 0 to 255; an empty array therefore fails on length.
     */
    public boolean isValidColor(int[] rgba) {
        if (rgba == null) return false;
        if (rgba.length != 3 && rgba.length != 4) return false;

        for (int component : rgba) {
            if (component < 0 || component > 255) {
                return false;
            }
        }

        return true;
    }

    public int[] getCloseButtonBackgroundColors() {
        return closeButtonBackgroundColors;
    }

    public int[] getHeaderColors() {
        return headerColors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SurveyStyle that = (SurveyStyle) o;

        // Arrays.equals compares contents and treats two null arrays as equal.
        if (!Arrays.equals(closeButtonColors, that.closeButtonColors)) {
            return false;
        }
        if (!Arrays.equals(closeButtonBackgroundColors, that.closeButtonBackgroundColors)) {
            return false;
        }
        return Arrays.equals(headerColors, that.headerColors);

    }

    public int getHeaderColor() {
        resolvedHeaderColor = resolveColor(resolvedHeaderColor, headerColors, defaultTranslucentWhite);
        return resolvedHeaderColor;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for a null array, which is consistent with equals treating null
        // arrays as equal.
        int result = Arrays.hashCode(closeButtonColors);
        result = 31 * result + Arrays.hashCode(closeButtonBackgroundColors);
        result = 31 * result + Arrays.hashCode(headerColors);
        return result;
    }

    @Override
    public String toString() {
        // Output looks like Survey{closeButtonColor=[0, 0, 0], closeButtonBackgroundColor=null,
        // headerColor=[255, 255, 255, 128]}.
        StringBuffer outStr = new StringBuffer("Survey{");

        outStr.append("closeButtonColor=");
        if (closeButtonColors == null) {
            outStr.append("null");
        } else {
            outStr.append('[');
            for (int i=0; i<closeButtonColors.length; ++i) {
                outStr.append(i == 0 ? "" : ", ").append(closeButtonColors[i]);
            }
            outStr.append(']');
        }

        outStr.append(", closeButtonBackgroundColor=");
        if (closeButtonBackgroundColors == null) {
            outStr.append("null");
        } else {
            outStr.append('[');
            for (int i=0; i<closeButtonBackgroundColors.length; ++i) {
                outStr.append(i == 0 ? "" : ", ").append(closeButtonBackgroundColors[i]);
            }
            outStr.append(']');
        }

        outStr.append(", headerColor=");
        if (headerColors == null) {
            outStr.append("null");
        } else {
            outStr.append('[');
            for (int i=0; i<headerColors.length; ++i) {
                outStr.append(i == 0 ? "" : ", ").append(headerColors[i]);
            }
            outStr.append(']');
        }

        return outStr.append('}').toString();
    }
}
