/*
 * Serializes single byte values under the primitive name "kotlin.Byte". serialize accepts any
 * Number and narrows it with byteValue, so an Integer 300 is written as 44.
 */
package unnamed;

public final class ByteSerializer implements Payload {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", TokenStyle.tokenB);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        encoder.encodeByte(((Number) object).byteValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
