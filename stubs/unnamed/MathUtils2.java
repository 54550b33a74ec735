// Stands in for R8's outlined string building (java.lang.StringBuilder appending strings) and float arithmetic under the invented name MathUtils2.
package unnamed;

public final class MathUtils2 {
    private MathUtils2() {
    }

    public static StringBuilder t(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String s(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return t(a, b, c, d, e);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** (c - a * b) / d: the offset that centres a length a scaled by b in c, for d = 2. */
    public static float C(int a, float b, float c, float d) {
        return (c - a * b) / d;
    }
}
