/*
 * Wraps one gain value in decibels.
 */
package unnamed;

/**
 * A volume boost in decibels.
 */
public final class GainValue {
    public final float value;

    public GainValue(float value) {
        this.value = value;
    }

    public static boolean areEqual(float first, float second) {
        // Here NaN equals NaN, while 0.0 and -0.0 differ.
        return Float.compare(first, second) == 0;
    }
}
