package com.calbeno.xm.sdk.common.configuration;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The look of the invite: colours as [r, g, b] arrays and the logo's file name.
 */
public class Invite implements Serializable {
    private static final int DEFAULT_BASE_COLOR = Color.rgb(0, 105, 180);

    @SerializedName("logo")
    private String logo;

    @SerializedName("header")
    private String header;

    @SerializedName("baseColor")
    private int[] baseColor;

    @SerializedName("highlightColor")
    private int[] highlightColor;

    public String getLogoFileName() {
        return logo;
    }

    public int getBaseColor() {
        return toColor(baseColor, DEFAULT_BASE_COLOR);
    }

    /**
     * Defaults to the base colour.
     */
    public int getHighlightColor() {
        return toColor(highlightColor, getBaseColor());
    }

    private static int toColor(int[] rgb, int fallback) {
        if (rgb == null || rgb.length < 3) {
            return fallback;
        }
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }
}
