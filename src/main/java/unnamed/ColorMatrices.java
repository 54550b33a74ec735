/*
 * Holds a fixed 3x3 color conversion matrix and its inverse, computed once at class load.
 */
package unnamed;

public abstract class ColorMatrices {
    public static final float[] rgbToXyz = {0.7328f, 0.4296f, -0.1624f, -0.7036f, 1.6975f, 0.0061f, 0.003f, 0.0136f, 0.9834f};
    public static final float[] xyzToRgb = AppHelpers.invertMatrix3x3(rgbToXyz);
}
