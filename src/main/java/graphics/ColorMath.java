/*
 * Static color helpers on packed ARGB ints: CIE XYZ to sRGB conversion, plus alpha blending,
 * compositing and alpha replacement.
 */
package graphics;

import android.graphics.Color;

public final class ColorMath {
    public static final ThreadLocal<double[]> xyzScratch = new ThreadLocal<>();

    //region CIE XYZ color conversion

    public static int xyzToColor(double x, double y, double z) {
        // Linear XYZ-to-RGB matrix with Y on a 0–100 scale, hence the division by 100 below; white
        // (95.047, 100, 108.883) gives r of about 100, so about 1.0 and then 255.
        double r = (3.2406 * x) + (-1.5372 * y) + (-0.4986 * z);
        double g = (-0.9689 * x) + (1.8758 * y) + (0.0415 * z);
        double b = (0.0557 * x) + (-0.204 * y) + (1.057 * z);

        r = r / 100.0;
        g = g / 100.0;
        b = b / 100.0;

        // sRGB gamma: a linear segment at or below 0.0031308, a power curve above it.
        if (r > 0.0031308) {
            r = (1.055 * Math.pow(r, (1.0 / 2.4))) - 0.055;
        } else {
            r = 12.92 * r;
        }

        if (g > 0.0031308) {
            g = (1.055 * Math.pow(g, (1.0 / 2.4))) - 0.055;
        } else {
            g = 12.92 * g;
        }

        if (b > 0.0031308) {
            b = (1.055 * Math.pow(b, (1.0 / 2.4))) - 0.055;
        } else {
            b = 12.92 * b;
        }

        int R = (int) Math.round(r * 255.0);
        int G = (int) Math.round(g * 255.0);
        int B = (int) Math.round(b * 255.0);

        // Out-of-gamut input can give channels below 0 or above 255, so each is clamped before
        // packing.
        if (R < 0) {
            R = 0;
        } else if (R > 255) {
            R = 255;
        }
        if (G < 0) {
            G = 0;
        } else if (G > 255) {
            G = 255;
        }
        if (B < 0) {
            B = 0;
        } else if (B > 255) {
            B = 255;
        }

        return Color.rgb(R, G, B);
    }
    //endregion

    //region Alpha math

    public static int blendColors(int srcColor, int intoColor, float fraction) {
        // Interpolates every channel, alpha included: fraction 0 gives srcColor, 1 gives
        // intoColor. The casts truncate, so black into white at 0.5 gives 127.5, stored as 127.
        float invFract = 1.0f - fraction;
        float a = (Color.alpha(srcColor) * invFract) + (Color.alpha(intoColor) * fraction);
        float r = (Color.red(srcColor) * invFract) + (Color.red(intoColor) * fraction);
        float g = (Color.green(srcColor) * invFract) + (Color.green(intoColor) * fraction);
        float b = (Color.blue(srcColor) * invFract) + (Color.blue(intoColor) * fraction);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    public static int compositeColors(int below, int above) {
        int aA = Color.alpha(above);
        int aB = Color.alpha(below);
        // Source-over alpha: an opaque color below always yields 255; 128 over 128 gives 255 -
        // 127*127/255 = 255 - 63 = 192.
        int aO = 255 - ((255 - aB) * (255 - aA) / 255);
        int r = blendChannel(Color.red(above), aA, Color.red(below), aB, aO);
        int g = blendChannel(Color.green(above), aA, Color.green(below), aB, aO);
        int b = blendChannel(Color.blue(above), aA, Color.blue(below), aB, aO);
        return Color.argb(aO, r, g, b);
    }

    public static int blendChannel(int srcC, int srcA, int dstC, int dstA, int outA) {
        // Zero output alpha means both inputs are transparent; returning 0 avoids dividing by
        // zero.
        if (outA == 0) return 0;
        // Red 255 at alpha 128 over red 0 at alpha 255, outA 255: 255*255*128 / (255*255) = 128.
        return ((255 * srcC * srcA) + (dstC * dstA * (255 - srcA))) / (255 * outA);
    }

    public static int withAlpha(int color, int alpha) {
        if ((alpha < 0) || (alpha > 255)) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bits and replaces the top byte with the checked alpha.
        return (color & 0xFFFFFF) | (alpha << 24);
    }
    //endregion
}
