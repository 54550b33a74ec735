// Stands in for R8's outlined string building (java.lang.StringBuilder: prefix + int + middle + int) under the invented name HashCombiner.
package unnamed;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static String format(int first, int second, String prefix, String middle) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }
}
