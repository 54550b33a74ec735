/*
 * Serializer for byte arrays. It decodes elements one at a time into a growable ByteAccumulator
 * and encodes each byte after its element index. readElement appends to the accumulator made by
 * newBuilder, and writeContent writes only the first size bytes of the array.
 */
package unnamed;

public final class ByteArrayElementSerializer extends PrimitiveArrayBase {
    public static final ByteArrayElementSerializer INSTANCE = new ByteArrayElementSerializer(ByteElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object array) {
        byte[] bytes = (byte[]) array;
        return bytes.length;
    }

    @Override
    public final void readElement(StructureDecoder decoder, int index, Object builder) {
        ByteAccumulator accumulator = (ByteAccumulator) builder;
        byte value = decoder.decodeByteElement(this.descriptor, index);
        // ensureRoom is called before writing at position. The buffer starts at 10 bytes, so the
        // 11th element is the first to go past it.
        ArrayAccumulator.ensureRoom(accumulator);
        byte[] buffer = accumulator.buffer;
        int position = accumulator.position;
        accumulator.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final ArrayAccumulator newBuilder() {
        byte[] buffer = new byte[10];
        ByteAccumulator accumulator = new ByteAccumulator();
        accumulator.buffer = buffer;
        accumulator.position = 0;
        return accumulator;
    }

    @Override
    public final void writeContent(StructureEncoder encoder, Object array, int size) {
        byte[] bytes = (byte[]) array;
        for (int index = 0; index < size; index++) {
            byte value = bytes[index];
            encoder.encodeElementIndex(this.descriptor, index);
            encoder.encodeByteValue(value);
        }
    }

    public ByteArrayElementSerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }
}
