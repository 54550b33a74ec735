/*
 * Reads and writes Book2 values as a one-element structure named "book" whose only element, "id",
 * is a BookId handled by TrackSerializer. A single shared INSTANCE owns the descriptor.
 * deserialize walks element indices until the decoder reports the end, and serialize writes the id
 * back as element 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import voice.common.BookId;

public final class BookSerializer implements ObjectSerializer {
    public static final BookSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BookSerializer bookSerializer = new BookSerializer();
        INSTANCE = bookSerializer;
        // The descriptor is built after INSTANCE is assigned and refers to it. The final argument
        // declares one element, and addElement marks "id" as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("book", bookSerializer, 1);
        generatedDescriptor.addElement("id", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single child serializer lines up with element index 0, the id.
        return new KSerializer[]{TrackSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Bit 0 is set once "id" has been decoded. Without it, Book2 receives mask 0 and a null
        // id.
        int seenMask = 0;
        BookId id = null;
        while (decoding) {
            // Index -1 (the decoder's done marker) ends the loop. Index 0 decodes the id, passing
            // the previous value in, so a repeated id is decoded with the earlier one as its old
            // value. Any other index is reported as unknown and null is returned.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                UnknownFieldHandler.throwUnknownField(index);
                return null;
            } else {
                id = (BookId) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, TrackSerializer.INSTANCE, id);
                seenMask = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new Book2(seenMask, id);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Book2 book = (Book2) value;
        // getClass() dereferences book, so a null value throws before anything is encoded.
        book.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        structure.encodeSerializableElement(serialDescriptor, 0, TrackSerializer.INSTANCE, book.id);
        structure.endStructure(serialDescriptor);
    }
}
