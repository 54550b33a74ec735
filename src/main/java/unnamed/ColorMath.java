/*
 * Static color helpers: one turns CIE XYZ coordinates into a packed sRGB int, and the other
 * composites two ARGB colors channel by channel through blendChannel.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /** Converts CIE XYZ coordinates to a gamma-encoded sRGB color. */
    public static int xyzToColor(double x, double y, double z) {
        // Inputs are on a 0-100 scale, and dividing by 100 brings linear RGB to 0-1. For example,
        // the white point 95.047, 100, 108.883 gives about 1.0 for each channel.
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // Above 0.0031308 the sRGB curve 1.055 * v^(1/2.4) - 0.055 applies; at or below it the
        // linear 12.92 * v segment applies.
        double red = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double green = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double blue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        int redValue = (int) Math.round(red * 255.0);
        // Rounding can leave the 0-255 range for out-of-gamut colors, so each channel is clamped.
        int clampedRed = redValue < 0 ? 0 : Math.min(redValue, 255);
        int greenValue = (int) Math.round(green * 255.0);
        int clampedGreen = greenValue < 0 ? 0 : Math.min(greenValue, 255);
        int blueValue = (int) Math.round(blue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, blueValue >= 0 ? Math.min(blueValue, 255) : 0);
    }

    /** Draws {@code foreground} over {@code background} and returns the resulting color. */
    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // For example, foreground alpha 128 over background alpha 255 gives 255, and two alpha-0
        // colors give 0.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        // A zero result alpha returns 0 instead of dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // The result is alpha-weighted and truncated by integer division: red 255 at alpha 128
        // over opaque black with result alpha 255 gives 255*255*128/(255*255) = 128.
        return ((backgroundChannel * backgroundAlpha * (255 - foregroundAlpha)) + ((foregroundChannel * 255) * foregroundAlpha)) / (alpha * 255);
    }
}
