// Stands in for R8's outlined string building (java.lang.StringBuilder: prefix + int + middle + int) under the invented name HashCombiner.
package unnamed;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static String format(int first, int second, String prefix, String middle) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    // R8's outlined data-class hashCode step for a boolean field: (hash + field hash) * multiplier.
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return hashBoolean(hash, multiplier, value);
    }
}
