/*
 * One class behind many small function interfaces, where each instance's behavior is picked by a
 * byte tag fixed at construction. Shared instances exist for tags 0 through 21 and 23 through 29.
 * toLinear and fromLinear apply one of three transfer curves. convert turns an HTTP body's text
 * into a boxed primitive or returns the plain string. isEquivalent chooses between identity and
 * structural equality, and toString names three of the tags.
 */
package unnamed;

import java.io.IOException;

public final class TypeTag implements FloatTransform, ValueConverter, ObjectMapper, EqualityCheck, TextTransformation, ValueFunction, ValueTransformer, ItemMapper, ElementFunction {
    public static final TypeTag tag0;
    public static final TypeTag tag1;
    public static final TypeTag tag2;
    public static final TypeTag tag3;
    public static final TypeTag tag4;
    public static final TypeTag tag5;
    public static final TypeTag tag6;
    public static final TypeTag tag7;
    public static final TypeTag tag8;
    public static final TypeTag tag9;
    public static final TypeTag tag10;
    public static final TypeTag tag11;
    public static final TypeTag tag12;
    public static final TypeTag tag13;
    public static final TypeTag tag14;
    public static final TypeTag tag15;
    public static final TypeTag tag16;
    public static final TypeTag tag17;
    public static final TypeTag tag18;
    public static final TypeTag tag19;
    public static final TypeTag tag20;
    public static final TypeTag tag21;
    /**
     * Tags 13 through 17 also get a SecondaryTag instance, created in the same static block.
     */
    public static final SecondaryTag wideTag13;
    public static final SecondaryTag wideTag14;
    public static final SecondaryTag wideTag15;
    public static final SecondaryTag wideTag16;
    public static final SecondaryTag wideTag17;
    public static final TypeTag tag23;
    public static final TypeTag tag24;
    public static final TypeTag tag25;
    public static final TypeTag tag26;
    public static final TypeTag tag27;
    public static final TypeTag tag28;
    public static final TypeTag tag29;
    public static TagDescriptor cachedDescriptor;
    /**
     * Selects the branch taken in each switch below.
     */
    public final byte tag;

    static {
        tag0 = new TypeTag((byte) 0);
        tag1 = new TypeTag((byte) 1);
        tag2 = new TypeTag((byte) 2);
        tag3 = new TypeTag((byte) 3);
        tag4 = new TypeTag((byte) 4);
        tag5 = new TypeTag((byte) 5);
        tag6 = new TypeTag((byte) 6);
        tag7 = new TypeTag((byte) 7);
        tag8 = new TypeTag((byte) 8);
        tag9 = new TypeTag((byte) 9);
        tag10 = new TypeTag((byte) 10);
        tag11 = new TypeTag((byte) 11);
        tag12 = new TypeTag((byte) 12);
        tag13 = new TypeTag((byte) 13);
        tag14 = new TypeTag((byte) 14);
        tag15 = new TypeTag((byte) 15);
        tag16 = new TypeTag((byte) 16);
        tag17 = new TypeTag((byte) 17);
        tag18 = new TypeTag((byte) 18);
        tag19 = new TypeTag((byte) 19);
        tag20 = new TypeTag((byte) 20);
        tag21 = new TypeTag((byte) 21);
        wideTag13 = new SecondaryTag((byte) 13);
        wideTag14 = new SecondaryTag((byte) 14);
        wideTag15 = new SecondaryTag((byte) 15);
        wideTag16 = new SecondaryTag((byte) 16);
        wideTag17 = new SecondaryTag((byte) 17);
        tag23 = new TypeTag((byte) 23);
        tag24 = new TypeTag((byte) 24);
        tag25 = new TypeTag((byte) 25);
        tag26 = new TypeTag((byte) 26);
        tag27 = new TypeTag((byte) 27);
        tag28 = new TypeTag((byte) 28);
        tag29 = new TypeTag((byte) 29);
    }

    public TypeTag(byte b) {
        this.tag = b;
    }

    @Override
    public final float toLinear(float f) {
        double result;
        double value;
        // Tag 1 is the identity. Tag 2 and every other tag apply a curve with a linear segment
        // near zero and a power segment above it.
        switch (this.tag) {
            case 1:
                return f;
            case 2:
                value = f;
                if (value < 0.031248d) {
                    // For example, 0.016 gives 0.001, and fromLinear maps 0.001 back to 0.016.
                    result = value / 16.0d;
                } else {
                    result = MathHelpers.pow(value, 1.8d);
                }
                break;
            default:
                value = f;
                if (value <= 0.04045d) {
                    // For example, 0.01292 gives 0.001, which reverses the linear segment of
                    // fromLinear.
                    result = value / 12.92d;
                } else {
                    result = MathHelpers.pow((value + 0.055d) / 1.055d, 2.4d);
                }
                break;
        }
        return (float) result;
    }

    @Override
    public final float fromLinear(float f) {
        double result;
        double value;
        switch (this.tag) {
            case 1:
                return f;
            case 2:
                value = f;
                if (value < 0.001953d) {
                    result = value * 16.0d;
                } else {
                    // The exponent is 1/1.8, the reciprocal of the one toLinear uses for tag 2.
                    result = MathHelpers.pow(value, 0.5555555555555556d);
                }
                break;
            default:
                value = f;
                if (value <= 0.0031308d) {
                    result = value * 12.92d;
                } else {
                    // The 1/2.4 exponent, together with the 1.055 scale and the 0.055 offset,
                    // reverses the power branch of toLinear.
                    result = (MathHelpers.pow(value, 0.4166666666666667d) * 1.055d) - 0.055d;
                }
                break;
        }
        return (float) result;
    }

    @Override
    public final Object convert(Object obj) {
        try {
            // Tags 10 through 17 parse the body text into a boxed boolean, byte, char, double,
            // float, int, long or short, and any other tag returns the text itself. Bad numeric
            // text propagates as NumberFormatException. Boolean.valueOf yields false for any text
            // other than a case-insensitive "true".
            switch (this.tag) {
                case 10:
                    return Boolean.valueOf(((HttpBody) obj).readString());
                case 11:
                    return Byte.valueOf(((HttpBody) obj).readString());
                case 12: {
                    String string = ((HttpBody) obj).readString();
                    // Exactly one character is required. For example, "ab" fails reporting length
                    // 2, and an empty body fails reporting length 0.
                    if (string.length() != 1) {
                        throw new IOException("Expected body of length 1 for Character conversion but was " + string.length());
                    }
                    return Character.valueOf(string.charAt(0));
                }
                case 13:
                    return Double.valueOf(((HttpBody) obj).readString());
                case 14:
                    return Float.valueOf(((HttpBody) obj).readString());
                case 15:
                    return Integer.valueOf(((HttpBody) obj).readString());
                case 16:
                    return Long.valueOf(((HttpBody) obj).readString());
                case 17:
                    return Short.valueOf(((HttpBody) obj).readString());
                default:
                    return ((HttpBody) obj).readString();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only lets this line end the
            // method. As a result, IOException and parse errors leave convert unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final boolean isEquivalent(Object obj, Object obj2) {
        // Tag 3 compares by identity, and every other tag uses structural equality through
        // EqualityChecks.
        if (this.tag == 3) {
            return obj == obj2;
        }
        return EqualityChecks.areEqual(obj, obj2);
    }

    @Override
    public final String toString() {
        // Only tags 3, 25 and 29 have names, and every other tag falls back to Object's default
        // text.
        int i = this.tag;
        if (i == 3) {
            return "ReferentialEqualityPolicy";
        }
        if (i == 25) {
            return "SingleLineCodepointTransformation";
        }
        if (i == 29) {
            return "StructuralEqualityPolicy";
        }
        return super.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no runtime check happens and the original
        // throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
