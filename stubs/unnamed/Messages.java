// Stands in for R8's outlined string building (java.lang.StringBuilder: prefix + int + middle + int) under the invented name Messages.
package unnamed;

public final class Messages {
    private Messages() {
    }

    public static String countMessage(int first, int second, String prefix, String middle) {
        return HashCombiner.format(first, second, prefix, middle);
    }
}
